package com.video.downloader.status.downloader.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import b.b.c.f_2;

import c.c.a.b.a.a0.b_2;
import c.c.a.b.a.l_2;
import c.c.a.b.a.m;
import c.c.a.b.c.k_2;
import c.c.a.b.f.a.dr;
import c.c.a.b.f.a.hv;
import c.c.a.b.f.a.m50;
import c.c.a.b.f.a.q50;
import c.c.a.b.f.a.rt;
import c.c.a.b.f.a.sf0;
import c.c.a.b.f.a.st;
import c.c.a.b.f.a.tt;
import c.c.a.b.f.a.ut;
import c.c.a.b.f.a.yu;
import app.listeners.SplashListener;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.admodels.APIInterFace;
import com.video.downloader.status.downloader.admodels.AdsModel;
import com.video.downloader.status.downloader.utils.MyApplicationClass;

import l.a0;
import l.b0;

/**
 * Splash screen that shows a progress bar, sets up ads and after five seconds opens the home or
 * permission screen.
 */
public class Activity_Splash extends f_2 {

    public static final int DEFAULT_VALUE = 0;
    public Handler handler;
    /**
     * Set on pause, stop and destroy and cleared on resume; the delayed navigation shows the
     * interstitial only while this is false.
     */
    public boolean mIsActivityLeft;

    private c.c.a.b.a.a0.a_2 mInterstitialAd;
    public final String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Requests one interstitial with the id MyApplicationClass holds at the moment of the call.
     */
    public void LoadAds() {
        c.c.a.b.a.f_2.a_2 builder = new c.c.a.b.a.f_2.a_2();
        c.c.a.b.a.f_2 adRequest = new c.c.a.b.a.f_2(builder);
        c.c.a.b.a.a0.a_2.a(this, MyApplicationClass.getInterstitialId(), adRequest, new b_2() {

                    @Override
                    public void onAdFailedToLoad(m loadAdError) {
                        // With no ad loaded, the delayed navigation just opens the next screen;
                        // the flag set in onCreate is cleared here.
                        mInterstitialAd = null;
                        MyApplicationClass.appOpenManager.isShowingAd = Boolean.valueOf(false);
                    }

                    @Override
                    public void onAdLoaded(c.c.a.b.a.a0.a_2 interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.b(new l_2() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                MyApplicationClass.appOpenManager.isShowingAd = Boolean.valueOf(false);
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(c.c.a.b.a.a_2 adError) {
                                MyApplicationClass.appOpenManager.isShowingAd = Boolean.valueOf(false);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared as soon as the ad is shown so the same ad is never shown
                                // a second time; a failed show leaves it in place.
                                mInterstitialAd = null;
                                MyApplicationClass.appOpenManager.isShowingAd = true;
                            }
                        });
                    }
                });
    }

    /**
     * Chooses the open, native and interstitial ids. Every path that does not reach the early
     * return falls back to the ids in string resources.
     */
    public void getAdsData() {
        b0.b_2 retrofit = new b0.b_2();
        retrofit.a("https://ads-management.example/api/");
        l.h0.a.a_2 interceptor = l.h0.a.a_2.c();
        retrofit.d.add(interceptor);
        b0 retrofit1 = retrofit.b();
        APIInterFace APIInterface = retrofit1.b(APIInterFace.class);
        APIInterface.getads(20).F(new l.f_2<AdsModel>() {

            @Override
            public void onResponse(l.d_2<AdsModel> call, a0<AdsModel> response) {
                if (response.a.f == 200) {
                    AdsModel responseModel = response.b;
                    if (responseModel != null) {
                        if (responseModel.isStatus()) {
                            if (response.b.getData() != null) {
                                int publisher_id = response.b.getData().getPublisher_id();
                                // Committed synchronously, so the read just below returns this
                                // publisher id; the default 3 applies only if the write did not
                                // land.
                                MyApplicationClass.editor.putInt("adsInt", publisher_id).commit();
                                if (response.b.getData().getPublishers() != null) {
                                    int adsInt = MyApplicationClass.preferences.getInt("adsInt", 3);
                                    // Only publisher id 1 uses the remote ids. For example, 2
                                    // skips this branch and every id comes from resources.
                                    if (adsInt == 1) {
                                        if (response.b.getData().getPublishers().getAdmob() != null) {
                                            // Each remote id falls back to its own resource value
                                            // when its object is missing, so all three ids are
                                            // always set.
                                            MyApplicationClass.setInterstitialId(response.b.getData().getPublishers().getAdmob().getAdmob_interstitial() != null ? response.b.getData().getPublishers().getAdmob().getAdmob_interstitial().getAdmob_interstitial_id() : getResources().getString(R.string.interads));
                                            MyApplicationClass.setNativeId(response.b.getData().getPublishers().getAdmob().getAdmob_native() != null ? response.b.getData().getPublishers().getAdmob().getAdmob_native().getAdmob_Native_id() : getResources().getString(R.string.nativeads));
                                            MyApplicationClass.setOpenId(response.b.getData().getPublishers().getAdmob().getAdmob_open() != null ? response.b.getData().getPublishers().getAdmob().getAdmob_open().getAdmob_OpenAd_id() : getResources().getString(R.string.open_app_ad_id));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached on a non-200 status, a missing body, a false status, or missing data,
                // publishers or admob section.
                MyApplicationClass.setOpenId(getResources().getString(R.string.open_app_ad_id));
                MyApplicationClass.setNativeId(getResources().getString(R.string.nativeads));
                MyApplicationClass.setInterstitialId(getResources().getString(R.string.interads));
            }

            @Override
            public void onFailure(l.d_2<AdsModel> call, Throwable t) {
                MyApplicationClass.setOpenId(getResources().getString(R.string.open_app_ad_id));
                MyApplicationClass.setNativeId(getResources().getString(R.string.nativeads));
                MyApplicationClass.setInterstitialId(getResources().getString(R.string.interads));
            }
        });
    }

    /**
     * Opens the next screen after a delay and shows the interstitial if one is loaded
     */
    private void intent() {
        // Runs 5000 ms after onCreate. The next screen starts first and the interstitial is then
        // shown over it.
        this.handler.postDelayed(() -> {
            Intent intent;
            // Both storage permissions must be granted to skip the permission screen.
            if (this.hasPermission(this.permissions[0]) && this.hasPermission(this.permissions[1])) {
                intent = new Intent(this, Activity_Home.class);
            } else {
                intent = new Intent(this, Activity_Permission.class);
            }
            this.startActivity(intent);
            try {
                if (this.mInterstitialAd != null && !this.mIsActivityLeft) {
                    this.mInterstitialAd.d(this);
                    // Kept true while the interstitial is up; the dismiss and failed-show
                    // callbacks clear it.
                    MyApplicationClass.appOpenManager.isShowingAd = true;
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
        SplashListener initListener = SplashListener.instance;
        ut settingsAccessor = ut.a();
        synchronized (settingsAccessor.c_4) {
            if (settingsAccessor.e) {
                ut.a().b.add(initListener);
                return;
            }
            if (settingsAccessor.f) {
                initListener.a(settingsAccessor.c());
                return;
            }
            settingsAccessor.e = true;
            ut.a().b.add(initListener);
            try {
                if (m50.a == null) {
                    m50.a = new m50();
                }
                m50.a.a(this, null);
                settingsAccessor.d(this);
                settingsAccessor.d.n2(new tt(settingsAccessor));
                settingsAccessor.d.H3(new q50());
                settingsAccessor.d.b();
                settingsAccessor.d.b2(null, new c.c.a.b.d.b_2<>(null));
                hv.a(this);
                yu<Boolean> initFlag = hv.j3;
                dr adsClient = dr.a;
                if (!adsClient.d.a(initFlag).booleanValue()) {
                    // Reached only when the flag read from hv.j3 is false and b() does not end in
                    // "0"; the listener is then posted through sf0.a.
                    if (!settingsAccessor.b().endsWith("0")) {
                        k_2.Y3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingsAccessor.h = new st(settingsAccessor);
                        sf0.a.post(new rt(settingsAccessor, initListener));
                    }
                }
            } catch (RemoteException e2) {
                // A RemoteException is only logged; the queued listener stays in the list.
                k_2.t4("MobileAdsSettingManager initialization failed", e2);
            }
        }
    }

    private boolean hasPermission(String permission) {
        // Below API 21 every permission counts as granted, so the permission screen is never
        // chosen there.
        if (this.isAboveLollipop()) {
            return b.i.c.a_2.a(this, permission) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    private boolean isAboveLollipop() {
        return Build.VERSION.SDK_INT >= 21;
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * Set up design
     */
    private void setUpAnimation() {
        RelativeLayout relativeLayout = new RelativeLayout(this);
        ProgressBar progressBar = new ProgressBar(this);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#FF001C"), android.graphics.PorterDuff.Mode.MULTIPLY);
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
        // Called from onCreate on the main thread, so this runs right away rather than later.
        runOnUiThread(this::setUpAnimation);

        MyApplicationClass.appOpenManager.isShowingAd = true;
        mIsActivityLeft = false;
        // Must be created before intent(), which posts its delayed task on it.
        handler = new Handler();
        getAdsData();
        LoadAds();
        intent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mIsActivityLeft = true;
        try {
            // Drops the pending navigation so it never starts a screen after this one is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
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
