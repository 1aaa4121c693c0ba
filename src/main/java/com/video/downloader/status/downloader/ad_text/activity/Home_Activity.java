/*
 * Runs the main screen, which switches between two containers that are never visible together:
 * rr_main holds the home or floating-bubble fragment in container, and frmfav holds the favourites
 * fragment. A bottom-bar click builds a new fragment, stores it in the shared fragment field and
 * swaps it in. One interstitial ad is requested in onCreate and kept until it is shown. Back
 * either closes the favourites overlay, or shows the ad if it is ready and the activity is in
 * front, then finishes. The appOpenManager.isSplashDisplayed flag is set while the interstitial is
 * on screen and cleared when it closes or fails.
 */
package com.video.downloader.status.downloader.ad_text.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.listeners.home.HelpClickListener;
import app.listeners.home.HomeBackClickListener;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.fragments.Favourite_Fragment;
import com.video.downloader.status.downloader.ad_text.fragments.Floating_Fragment;
import com.video.downloader.status.downloader.ad_text.fragments.StylishText_Fragment;
import com.video.downloader.status.downloader.utils.MyApplicationClass;

public class Home_Activity extends AppCompatActivity {
    /**
     * True after onPause, onStop or onDestroy and false again after onResume; onBackPressed reads
     * it so the interstitial is shown only while the activity is in front.
     */
    private boolean mIsActivityLeft;

    /**
     * Holds the fragment last created by a click handler in init; finish_fragment and
     * onBackPressed remove this instance, so it must already be set when either of them runs.
     */
    private Fragment fragment;
    /**
     * Stays null until a load succeeds and becomes null again once the ad is shown or dismissed,
     * so each loaded ad is shown at most once.
     */
    private InterstitialAd mInterstitialAd;
    public TextView mTxtName;


    /**
     * Shows rr_main and hides frmfav, then replaces the content of container. A null fragment only
     * toggles the visibility, and any exception from the transaction is printed and swallowed.
     */
    private void loadFragment(Fragment fragment) {
        findViewById(R.id.frmfav).setVisibility(View.GONE);
        findViewById(R.id.rr_main).setVisibility(View.VISIBLE);
        if (fragment != null) {
            try {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                beginTransaction.replace(R.id.container, fragment);
                beginTransaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Mirror of loadFragment: it shows frmfav over the hidden main container and places the
     * fragment in frmfav itself.
     */
    private void loadFragmentFav(Fragment fragment) {
        findViewById(R.id.frmfav).setVisibility(View.VISIBLE);
        findViewById(R.id.rr_main).setVisibility(View.GONE);
        if (fragment != null) {
            try {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                beginTransaction.replace(R.id.frmfav, fragment);
                beginTransaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Requests one interstitial with the unit id from MyApplicationClass. The result arrives later
     * in the callback, so mInterstitialAd is null until onAdLoaded runs.
     */
    public void LoadAds() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest build = builder.build();
        InterstitialAd.load(this, MyApplicationClass.getInterstitialId(), build, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Home_Activity.this.mInterstitialAd = null;
                MyApplicationClass.appOpenManager.isSplashDisplayed = false;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Home_Activity.this.mInterstitialAd = interstitialAd;
                Home_Activity.this.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        MyApplicationClass.appOpenManager.isSplashDisplayed = false;
                        Home_Activity.this.mInterstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        MyApplicationClass.appOpenManager.isSplashDisplayed = false;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Home_Activity.this.mInterstitialAd = null;
                        // Marks a full-screen ad as on screen; the dismiss and failure callbacks
                        // clear the flag again once it is gone.
                        MyApplicationClass.appOpenManager.isSplashDisplayed = true;
                    }
                });
            }
        });
    }

    /**
     * Removes the stored fragment, pops the back stack and restores the main container. These are
     * the same steps as the favourites branch of onBackPressed, but without the status-bar changes
     * and with the asynchronous popBackStack.
     */
    public void finish_fragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.remove(this.fragment);
        transaction.commit();
        FragmentManager supportFragmentManager2 = getSupportFragmentManager();
        supportFragmentManager2.popBackStack();
        findViewById(R.id.frmfav).setVisibility(View.GONE);
        findViewById(R.id.rr_main).setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // While favourites is showing, back closes only that overlay and returns without finishing
        // the activity.
        if (findViewById(R.id.frmfav).getVisibility() == View.VISIBLE) {
            // Restores a white status bar that draws its own background before the main view comes
            // back.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColor(R.color.white));
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.remove(this.fragment);
            transaction.commit();
            getSupportFragmentManager().popBackStackImmediate();
            findViewById(R.id.frmfav).setVisibility(View.GONE);
            findViewById(R.id.rr_main).setVisibility(View.VISIBLE);
            return;
        }
        try {
            // The ad is shown only when one is loaded and the activity has not been left. In every
            // case the activity then finishes.
            if (this.mInterstitialAd != null && !this.mIsActivityLeft) {
                this.mInterstitialAd.show(this);

                // Sets the flag right after show, without waiting for onAdShowedFullScreenContent.
                MyApplicationClass.appOpenManager.isSplashDisplayed = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        finish();
    }
    /**
     * Binds the header and bottom-bar views. The home and bubble buttons swap their icons between
     * pressed and unpressed drawables and set the title before loading their fragment.
     */
    public void init() {
        this.mIsActivityLeft = false;
        Bundle bundle = new Bundle();
        bundle.putString("item_id", "id");
        bundle.putString("item_name", "main_activity");
        bundle.putString("content_type", "activity");
        mTxtName = findViewById(R.id.name);
        findViewById(R.id.topll).setVisibility(View.VISIBLE);
        findViewById(R.id.back).setOnClickListener(new HomeBackClickListener(this));
        findViewById(R.id.about).setOnClickListener(new HelpClickListener(this));
        findViewById(R.id.bubble).setOnClickListener(view -> {
            ((ImageView) findViewById(R.id.home)).setImageDrawable(getResources().getDrawable(R.drawable.ic_home_unpress_01_new));
            ((ImageView) findViewById(R.id.bubble)).setImageDrawable(getResources().getDrawable(R.drawable.ic_bubble_press_01_01_new));
            mTxtName.setText("Floating Bubble");
            fragment = new Floating_Fragment();
            loadFragment(fragment);
        });
        findViewById(R.id.home).setOnClickListener(view -> {
            ((ImageView) findViewById(R.id.home)).setImageDrawable(getResources().getDrawable(R.drawable.ic_home_press_01));
            ((ImageView) findViewById(R.id.bubble)).setImageDrawable(getResources().getDrawable(R.drawable.ic_bubble_unpress_01));
            mTxtName.setText("Home");
            fragment = new StylishText_Fragment();
            loadFragment(fragment);
        });
        // Favourites leaves the bar icons and title unchanged and opens in the separate frmfav
        // container.
        findViewById(R.id.fav).setOnClickListener(view -> {
            fragment = new Favourite_Fragment();
            loadFragmentFav(fragment);
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        init();
        this.mIsActivityLeft = false;
        LoadAds();
        // Loads the first home fragment without storing it in the fragment field.
        loadFragment(new StylishText_Fragment());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mIsActivityLeft = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause, stop and destroy all mark the activity as left; only onResume clears the mark.
        this.mIsActivityLeft = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.mIsActivityLeft = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        this.mIsActivityLeft = true;
    }
}
