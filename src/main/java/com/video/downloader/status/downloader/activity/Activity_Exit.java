/*
 * Runs the exit screen. On creation it binds views, hides the star-rating row if the stored
 * "rates" flag is true, and wires the cancel, exit and rating controls to listener objects that
 * each receive this activity. When a network is connected and the screen is taller than 1280
 * pixels, it requests a native ad, inflates it into the frame layout and shows or hides the ad
 * container from the loader callbacks. The delivered ad is kept in a field so onDestroy can
 * release it. onResume checks the rating flag again, so a value stored while the screen was paused
 * hides the row on return.
 */
package com.video.downloader.status.downloader.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.RatingChangeListener;
import app.listeners.ExitClickListener;
import app.listeners.CancelExitClickListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.utils.MyApplicationClass;

import java.util.Arrays;

public class Activity_Exit extends AppCompatActivity {
    public FrameLayout adfrmlay;
    public RatingBar mRatingbar;
    public LinearLayout llayout_star;
    public RelativeLayout rlayout_ad;
    public SharedPreferences preferences;
    public SharedPreferences.Editor mEditor;
    /**
     * mHeight holds the display height in pixels, set in init and compared with 1280 in onCreate.
     */
    public int mAnswer,mHeight;
    /**
     * Holds the most recent ad delivered to the loader callback, so onDestroy can destroy it. It
     * stays null until an ad arrives.
     */
    public NativeAd unifiedNativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        // init must run before click and before the height check, because it assigns mRatingbar
        // and mHeight.
        init();
        click();
        // With no connection neither branch runs, so the ad container keeps the visibility set in
        // the layout.
        if (isNetworkAvailable()) {
            // The native ad is only shown on tall screens
            if (mHeight > 1280) {
                loadNativeAds(adfrmlay);
            } else {
                rlayout_ad.setVisibility(View.GONE);
            }
        }
    }

    private void init()
    {
        // The "rates" key defaults to false, so the star row stays visible until true has been
        // stored in this preferences file.
        preferences = getSharedPreferences("rateing", MODE_PRIVATE);
        mEditor = preferences.edit();
        adfrmlay = findViewById(R.id.frmlay);
        mRatingbar = findViewById(R.id.ratestar);
        llayout_star = findViewById(R.id.ll_star);
        rlayout_ad = findViewById(R.id.rr_ad);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        // For example, a 1080x1920 portrait display gives heightPixels 1920 and passes the > 1280
        // test, while exactly 1280 does not.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        mHeight = displayMetrics.heightPixels ;

        if (preferences.getBoolean("rates",false))
        {
            llayout_star.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo then returns
     * null. Otherwise it returns whether that network reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void click()
    {
        findViewById(R.id.no).setOnClickListener(new CancelExitClickListener(this));

        findViewById(R.id.exit).setOnClickListener(new ExitClickListener(this));

        mRatingbar.setOnRatingBarChangeListener(new RatingChangeListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();

        // Repeats the check from init so the row also disappears when the flag changed while
        // another screen was in front.
        if (preferences.getBoolean("rates",false)) {
            llayout_star.setVisibility(View.GONE);
        }
    }

    /**
     * Each asset view is registered with the NativeAdView before setNativeAd, so the SDK can track
     * them. A missing call-to-action becomes INVISIBLE and keeps its space, while a missing icon
     * becomes GONE and collapses.
     */
    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        TextView headlineView = adView.findViewById(R.id.ad_headline);
        adView.setHeadlineView(headlineView);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        adView.setBodyView(bodyView);
        TextView callToActionView = adView.findViewById(R.id.ad_call_to_action);
        adView.setCallToActionView(callToActionView);
        ImageView iconView = adView.findViewById(R.id.ad_app_icon);
        adView.setIconView(iconView);

        headlineView.setText(nativeAd.getHeadline());

        if (nativeAd.getCallToAction() == null) {
            callToActionView.setVisibility(View.INVISIBLE);
        } else {
            callToActionView.setVisibility(View.VISIBLE);
            callToActionView.setText(nativeAd.getCallToAction());
        }

        bodyView.setText(nativeAd.getBody());

        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setImageDrawable(icon.getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    public void loadNativeAds(final FrameLayout frameLayout) {
        try {
            String adUnitid = MyApplicationClass.getNativeId();

            AdLoader.Builder loaderBuilder = new AdLoader.Builder(this, adUnitid);

            // Runs each time an ad arrives. It replaces whatever the frame holds with a freshly
            // inflated big_native view.
            loaderBuilder.forNativeAd(unifiedNativeAd -> {

                Activity_Exit.this.unifiedNativeAd = unifiedNativeAd;
                NativeAdView adView = (NativeAdView) getLayoutInflater()
                        .inflate(R.layout.big_native, null);
                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            });
            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // On failure the whole ad container is hidden, not only the frame.
                    rlayout_ad.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    rlayout_ad.setVisibility(View.VISIBLE);
                }
            };

            loaderBuilder.withAdListener(adListener);

            AdLoader adLoader = loaderBuilder.build();
            // The request configuration is global to MobileAds and is applied before loadAd so
            // that it covers this request.
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("YOUR_TEST_DEVICE_ID")).build());
            adLoader.loadAd(new AdRequest.Builder().build());
        }
        catch (Exception e)
        {
            // Exceptions raised while building or starting the request are only printed, and the
            // container visibility is left as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no ad was ever delivered, in which case there is nothing to release.
        if (unifiedNativeAd != null) {
            unifiedNativeAd.destroy();
        }
    }

    public void feedback() {
        startActivity(new Intent(this, ActivityContactUs.class));
    }
}
