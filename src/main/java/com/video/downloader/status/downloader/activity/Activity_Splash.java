/*
 * Shows a splash screen with a bottom progress bar while it sets up ads. It then opens the next
 * screen after five seconds. onCreate starts the mobile ads SDK and starts two asynchronous jobs:
 * getAdsData fetches ad unit ids with Retrofit and stores them in MyApplicationClass, and LoadAds
 * loads an interstitial into mInterstitialAd. It then posts a delayed task that opens
 * Activity_Home or Activity_Permission depending on storage permissions. That task shows the
 * interstitial only if one has loaded and mIsActivityLeft is false. The lifecycle methods keep
 * mIsActivityLeft up to date, and every path keeps MyApplicationClass.appOpenManager.isShowingAd
 * in step with what is on screen.
 */
package com.video.downloader.status.downloader.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import app.listeners.SplashListener;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.admodels.APIInterFace;
import com.video.downloader.status.downloader.admodels.AdsModel;
import com.video.downloader.status.downloader.utils.MyApplicationClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Activity_Splash extends AppCompatActivity {

    /**
     * Zero value, used for the left, top and right margins of the progress bar in setUpAnimation.
     */
    public static final int DEFAULT_VALUE = 0;
    public Handler handler;
    /**
     * Set to false in onCreate and onResume, and to true in onPause, onStop and onDestroy.
     * openNextScreen reads it so that it skips the interstitial when this screen is not in front.
     */
    public boolean mIsActivityLeft;

    /**
     * Holds a loaded interstitial that has not been shown yet. It is null before loading, after a
     * load failure, once the ad is shown and after dismissal.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Both entries must be granted for openNextScreen to go to the home screen.
     */
    public final String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Requests an interstitial with the id MyApplicationClass holds at the moment of the call. The
     * result arrives later in the load callback, which stores the ad or null.
     */
    public void LoadAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, MyApplicationClass.getInterstitialId(), adRequest, new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // With no ad stored, openNextScreen takes its else branch and clears the
                        // shared flag.
                        mInterstitialAd = null;
                        MyApplicationClass.appOpenManager.isShowingAd = false;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        // Keeps the shared isShowingAd flag matched to the full-screen ad: true
                        // while it is shown, false after dismissal or a failed show.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                MyApplicationClass.appOpenManager.isShowingAd = false;
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                MyApplicationClass.appOpenManager.isShowingAd = false;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // The reference is dropped as soon as the ad is on screen, so the
                                // same object is not passed to show again.
                                mInterstitialAd = null;
                                MyApplicationClass.appOpenManager.isShowingAd = true;
                            }
                        });
                    }
                });
    }

    /**
     * Fetches ad configuration asynchronously. Every outcome ends by setting all three ids: from
     * the response when every check passes, otherwise from string resources.
     */
    public void getAdsData() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://ads-management.example/api/");
        builder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        APIInterFace api = retrofit.create(APIInterFace.class);
        api.getads(20).enqueue(new Callback<AdsModel>() {

            @Override
            public void onResponse(Call<AdsModel> call, Response<AdsModel> response) {
                if (response.code() == 200) {
                    AdsModel responseModel = response.body();
                    if (responseModel != null) {
                        if (responseModel.isStatus()) {
                            if (response.body().getData() != null) {
                                int publisher_id = response.body().getData().getPublisher_id();
                                // publisher_id is committed before the publishers check, so it is
                                // kept even when the later checks fail. commit writes
                                // synchronously, so the read below returns this value rather than
                                // the default 3.
                                MyApplicationClass.editor.putInt("adsInt", publisher_id).commit();
                                if (response.body().getData().getPublishers() != null) {
                                    int adsInt = MyApplicationClass.preferences.getInt("adsInt", 3);
                                    // Only a stored value of 1 takes ids from the response. For
                                    // example, publisher_id 2 skips this branch and falls through
                                    // to the resource ids below.
                                    if (adsInt == 1) {
                                        if (response.body().getData().getPublishers().getAdmob() != null) {
                                            // Each id falls back on its own to its string
                                            // resource. For example, a missing interstitial entry
                                            // with a native entry present gives the resource
                                            // interstitial id and the response's native id.
                                            MyApplicationClass.setInterstitialId(response.body().getData().getPublishers().getAdmob().getAdmob_interstitial() != null ? response.body().getData().getPublishers().getAdmob().getAdmob_interstitial().getAdmob_interstitial_id() : getResources().getString(R.string.interads));
                                            MyApplicationClass.setNativeId(response.body().getData().getPublishers().getAdmob().getAdmob_native() != null ? response.body().getData().getPublishers().getAdmob().getAdmob_native().getAdmob_Native_id() : getResources().getString(R.string.nativeads));
                                            MyApplicationClass.setOpenId(response.body().getData().getPublishers().getAdmob().getAdmob_open() != null ? response.body().getData().getPublishers().getAdmob().getAdmob_open().getAdmob_OpenAd_id() : getResources().getString(R.string.open_app_ad_id));
                                            // Returning here skips the default assignments that
                                            // follow.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached for a non-200 code, a null body, a false status, missing data or
                // publishers, a stored value other than 1, or a missing admob entry.
                MyApplicationClass.setOpenId(getResources().getString(R.string.open_app_ad_id));
                MyApplicationClass.setNativeId(getResources().getString(R.string.nativeads));
                MyApplicationClass.setInterstitialId(getResources().getString(R.string.interads));
            }

            @Override
            public void onFailure(Call<AdsModel> call, Throwable t) {
                // A network or conversion failure also leaves all three ids at their string
                // resources.
                MyApplicationClass.setOpenId(getResources().getString(R.string.open_app_ad_id));
                MyApplicationClass.setNativeId(getResources().getString(R.string.nativeads));
                MyApplicationClass.setInterstitialId(getResources().getString(R.string.interads));
            }
        });
    }

    /**
     * Opens the next screen after a delay and shows the interstitial if one is loaded
     */
    private void openNextScreen() {
        this.handler.postDelayed(() -> {
            Intent intent;
            // If either storage permission is missing, the user is sent to the permission screen
            // instead of home.
            if (this.hasPermission(this.permissions[0]) && this.hasPermission(this.permissions[1])) {
                intent = new Intent(this, Activity_Home.class);
            } else {
                intent = new Intent(this, Activity_Permission.class);
            }
            // The next screen is started whether or not an ad is shown, and finish() follows in
            // every case, including when showing throws, so the splash never stays in the back
            // stack.
            this.startActivity(intent);
            try {
                if (this.mInterstitialAd != null && !this.mIsActivityLeft) {
                    this.mInterstitialAd.show(this);
                    // The flag is set here as well as in onAdShowedFullScreenContent.
                    MyApplicationClass.appOpenManager.isShowingAd = true;
                } else {
                    // No interstitial is shown, so app-open ads may show again.
                    MyApplicationClass.appOpenManager.isShowingAd = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.finish();
        }, 5000L);
    }

    /**
     * Initializes the mobile ads SDK
     */
    public void initialize() {
        MobileAds.initialize(this, SplashListener.instance);
    }

    /**
     * Below Lollipop this reports every permission as granted. From Lollipop up it asks
     * ContextCompat for the current grant.
     */
    private boolean hasPermission(String permission) {
        if (this.isAboveLollipop()) {
            return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    private boolean isAboveLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * The back press is ignored, so the user cannot leave before the delayed task runs.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Set up design
     */
    private void setUpAnimation() {
        // The layout is built in code: a 100 by 100 pixel progress bar, centered horizontally at
        // the bottom with a 50 pixel bottom margin, tinted with a multiply color filter.
        RelativeLayout relativeLayout = new RelativeLayout(this);
        ProgressBar progressBar = new ProgressBar(this);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#FF001C"), PorterDuff.Mode.MULTIPLY);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(100, 100);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.setMargins(DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, 50);
        relativeLayout.addView(progressBar, params);
        this.setContentView(relativeLayout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initialize();
        // onCreate runs on the UI thread, so runOnUiThread calls setUpAnimation right away.
        runOnUiThread(this::setUpAnimation);

        // The flag is set to true for the splash's lifetime. The ad callbacks and openNextScreen
        // change it later.
        MyApplicationClass.appOpenManager.isShowingAd = true;
        mIsActivityLeft = false;
        // Must be created before openNextScreen(), which posts its delayed task on it.
        handler = new Handler();
        // Both ad jobs start before the five second timer. LoadAds reads the interstitial id held
        // right now, because the response from getAdsData arrives later.
        getAdsData();
        LoadAds();
        openNextScreen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mIsActivityLeft = true;
        try {
            // A null token removes every pending task, so the delayed navigation cannot run after
            // this activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onStop both mark the screen as left, and onResume clears the mark.
        mIsActivityLeft = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsActivityLeft = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsActivityLeft = true;
    }
}
