package com.video.downloader.status.downloader.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.c.f_2;

import c.c.a.b.a.c0.b_2;
import c.c.a.b.a.e_2;
import c.c.a.b.a.m;
import c.c.a.b.c.k_2;
import c.c.a.b.f.a.aq;
import c.c.a.b.f.a.ar;
import c.c.a.b.f.a.au;
import c.c.a.b.f.a.b90;
import c.c.a.b.f.a.bu;
import c.c.a.b.f.a.c90;
import c.c.a.b.f.a.cr;
import c.c.a.b.f.a.d90;
import c.c.a.b.f.a.nt;
import c.c.a.b.f.a.ot;
import c.c.a.b.f.a.q50;
import c.c.a.b.f.a.rp;
import c.c.a.b.f.a.tr;
import c.c.a.b.f.a.uq;
import app.listeners.RatingChangeListener;
import app.listeners.ExitClickListener;
import app.listeners.ExitClickListener2;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.utils.MyApplicationClass;

/**
 * Exit screen with a star-rating row, no/exit buttons and an optional native ad. The ad container
 * rr_ad is hidden when the screen is too short or the ad fails, and shown once an ad loads.
 */
public class Activity_Exit extends f_2 {
    public FrameLayout adfrmlay;
    public RatingBar mRatingbar;
    public LinearLayout llayout_star;
    public RelativeLayout rlayout_ad;
    public SharedPreferences preferences;
    public SharedPreferences.Editor mEditor;
    public int mAnswer,mHeight;
    public b_2 unifiedNativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        init();
        click();
        // With no connection neither branch runs, so rr_ad keeps whatever visibility the layout
        // gives it.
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
        // The file name "rateing" and key "rates" are read as spelled here. Anything that records
        // a rating must write the same names, or the star row keeps showing.
        preferences = getSharedPreferences("rateing", MODE_PRIVATE);
        mEditor = preferences.edit();
        adfrmlay = findViewById(R.id.frmlay);
        mRatingbar = findViewById(R.id.ratestar);
        llayout_star = findViewById(R.id.ll_star);
        rlayout_ad = findViewById(R.id.rr_ad);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        mHeight = displayMetrics.heightPixels ;

        if (preferences.getBoolean("rates",false))
        {
            llayout_star.setVisibility(View.GONE);
        }
    }

    /**
     * getActiveNetworkInfo returns null when there is no active network, which counts as offline
     * here.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void click()
    {
        findViewById(R.id.no).setOnClickListener(new ExitClickListener2(this));

        findViewById(R.id.exit).setOnClickListener(new ExitClickListener(this));

        mRatingbar.setOnRatingBarChangeListener(new RatingChangeListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked again on every resume, so the star row disappears once "rates" is set while this
        // screen was paused.
        if (preferences.getBoolean("rates",false)) {
            llayout_star.setVisibility(View.GONE);
        }
    }

    /**
     * All child views are registered with adView before setNativeAd, which stays last. A missing
     * call-to-action is made INVISIBLE so its space is kept, while a missing icon is GONE.
     */
    private void populateUnifiedNativeAdView(b_2 nativeAd, NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        TextView headlineView = adView.findViewById(R.id.ad_headline);
        adView.setHeadlineView(headlineView);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        adView.setBodyView(bodyView);
        TextView callToActionView = adView.findViewById(R.id.ad_call_to_action);
        adView.setCallToActionView(callToActionView);
        ImageView iconView = adView.findViewById(R.id.ad_app_icon);
        adView.setIconView(iconView);

        headlineView.setText(nativeAd.d());

        if (nativeAd.c() == null) {
            callToActionView.setVisibility(View.INVISIBLE);
        } else {
            callToActionView.setVisibility(View.VISIBLE);
            callToActionView.setText(nativeAd.c());
        }

        bodyView.setText(nativeAd.b());

        // The cast assumes the ad is a c90. This runs in the load callback, outside the try in
        // loadNativeAds, so a ClassCastException here is not caught by it.
        b90 icon = ((c90) nativeAd).c_4;
        if (icon == null) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setImageDrawable(icon.b);
            iconView.setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Order matters: ad callback and listener are attached to the builder, then the loader is
     * built, then the request is sent. Any other exception is swallowed by the outer catch,
     * leaving the ad container as it was.
     */
    public void loadNativeAds(final FrameLayout frameLayout) {
        try {
            String adUnitid = MyApplicationClass.getNativeId();

            k_2.m(this, "context cannot be null");

            ar adClient = cr.a.c;
            q50 adapterCreator = new q50();
            tr loaderBuilder = (tr) new uq(adClient, this, adUnitid, adapterCreator).d(this, false);

            try {
                // The ad is kept in the field so onDestroy can release it. Clearing the frame
                // first leaves at most one ad view in it.
                loaderBuilder.R3(new d90(unifiedNativeAd -> {

                    Activity_Exit.this.unifiedNativeAd = unifiedNativeAd;
                    NativeAdView adView = (NativeAdView) getLayoutInflater()
                            .inflate(R.layout.big_native, null);
                    populateUnifiedNativeAdView(unifiedNativeAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);

                }));
            } catch (RemoteException e) {
                k_2.t4("Failed to add google native ad listener", e);
            }
            c.c.a.b.a.c_2 adListener = new c.c.a.b.a.c_2() {
                @Override
                public void onAdFailedToLoad(m errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    rlayout_ad.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    rlayout_ad.setVisibility(View.VISIBLE);
                }
            };

            try {
                loaderBuilder.c1(new rp(adListener));
            } catch (RemoteException e) {
                k_2.t4("Failed to set AdListener.", e);
            }

            e_2 adLoader;

            try {
                // If building fails, a fallback loader is used so adLoader is never null when the
                // request is sent below.
                adLoader = new e_2(this, loaderBuilder.b(), aq.a);
            } catch (RemoteException e) {
                k_2.f4("Failed to build AdLoader.", e);
                au fallbackLoader = new au(new bu());
                adLoader = new e_2(this, fallbackLoader, aq.a);
            }
            nt requestBuilder = new nt();
            requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
            ot adRequest = new ot(requestBuilder);

            try {
                adLoader.c_4.d0(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e) {
                k_2.f4("Failed to load ad.", e);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no ad ever loaded.
        if (unifiedNativeAd != null) {
            unifiedNativeAd.a();
        }
    }

    public void feedback() {
        startActivity(new Intent(this, ActivityContactUs.class));
    }
}
