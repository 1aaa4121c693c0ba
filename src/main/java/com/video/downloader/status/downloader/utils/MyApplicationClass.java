/*
 * Application subclass that, at startup, stores itself as a static context, creates the shared
 * AppOpenManager, and opens the private preferences file "ps" along with its editor. Static
 * helpers read AdMob ad unit ids from those preferences, defaulting to string resources, and write
 * them with a synchronous commit, so onCreate must have run before any of them is called.
 */
package com.video.downloader.status.downloader.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.video.downloader.status.downloader.R;

public class MyApplicationClass extends Application {
    public static Context context;
    public static AppOpenManager appOpenManager ;

    public static SharedPreferences preferences;

    public static SharedPreferences.Editor editor;

    public static String getInterstitialId() {
        return preferences.getString("Admob_interstitial_Id", context.getString(R.string.interads));
    }
    public static String getNativeId() {
        return preferences.getString("Admob_native_Id", context.getString(R.string.nativeads));
    }
    public static void setInterstitialId(String interstitialId) {
        editor.putString("Admob_interstitial_Id", interstitialId).commit();
    }
    public static void setNativeId(String nativeId) {
        editor.putString("Admob_native_Id", nativeId).commit();
    }

    public static void setOpenId(String openId) {
        editor.putString("Admob_open_Id", openId).commit();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        context = this;

        // The constructor does not read preferences, so creating it before they are assigned still
        // works; loadAd reads them only later.
        appOpenManager =  new AppOpenManager(this);
        preferences = getSharedPreferences("ps", Context.MODE_PRIVATE);
        editor = preferences.edit();

    }
}
