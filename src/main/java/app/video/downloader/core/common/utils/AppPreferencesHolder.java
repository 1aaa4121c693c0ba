/*
 * Lazily creates one process-wide holder of the private "instagram" preferences file, where
 * Activity_Login stores the cookies of a web login.
 */
package app.video.downloader.core.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Holds the preferences where the Instagram login is kept. */
public class AppPreferencesHolder {
    private static AppPreferencesHolder instance;
    public final SharedPreferences preferences;

    private AppPreferencesHolder(Context context) {
        // The application context is taken so the cached singleton never holds on to the activity
        // that first asked for it.
        this.preferences = context.getApplicationContext().getSharedPreferences("instagram", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that racing first calls build a single holder; the context passed on any
     * later call is ignored.
     */
    public static synchronized AppPreferencesHolder getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferencesHolder(context);
        }
        return instance;
    }
}
