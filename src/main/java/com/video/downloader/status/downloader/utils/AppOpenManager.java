/*
 * Loads and shows an AdMob app-open ad when the app process returns to the foreground. The
 * constructor registers the instance for activity callbacks, which keep currentActivity pointing
 * at the latest started or resumed activity, and for process lifecycle events. On each process
 * ON_START, once isSplashDisplayed is false, a cached ad is shown on currentActivity unless
 * isShowingAd is set; otherwise a new load is started. The loaded ad is kept in appOpenAd, and the
 * ad unit id comes from shared preferences with a string resource as fallback.
 */
package com.video.downloader.status.downloader.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import c.h.a.a.a.g.AppOpenAdContentCallback;

import com.video.downloader.status.downloader.R;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    /**
     * Starts true, so onStart neither shows nor loads anything until other code sets it to false.
     */
    public Boolean isSplashDisplayed = true;

    public static boolean isShowingAd = false;

    public final MyApplicationClass myApplication;

    public AppOpenManager(MyApplicationClass myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    public void loadAd() {
        try {
            // Skips loading while an ad is already held in appOpenAd.
            if (appOpenAd != null) {
                return;
            }
            AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {

                    super.onAdLoaded(ad);
                    AppOpenManager.this.appOpenAd = ad;
                    new Date().getTime();

                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);

                }
            };

            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(myApplication, MyApplicationClass.preferences.getString("Admob_open_Id",MyApplicationClass.context.getString( R.string.open_app_ad_id)), request, 1, loadCallback);
        }catch ( Exception e){
            e.printStackTrace();
        }
    }



    /** LifecycleObserver methods */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
            // Example: with an ad cached but isShowingAd true, the else branch calls loadAd, which
            // returns at once because appOpenAd is non-null, so nothing is shown or loaded.
            if (!isSplashDisplayed) {

                if (!isShowingAd && appOpenAd != null) {
                    appOpenAd.setFullScreenContentCallback(new AppOpenAdContentCallback(this));
                    appOpenAd.show(currentActivity);
                } else {
                    loadAd();
                }
            }
    }

    /** ActivityLifecycleCallback methods */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused( Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed; the next start or resume sets it again.
        currentActivity = null;
    }

}
