/*
 * Reads one string from the app's private SharedPreferences file through the given Context; this
 * class never writes to it.
 */
package app.status.util;

import android.content.Context;

public class PrefsUtil {
    // The save counter that StatusGridAdapter/StatusListAdapter.saveCounter write; "" before the first save.
    public static String getCounter(Context context) {
        return context.getSharedPreferences("PREFRENCE", Context.MODE_PRIVATE).getString("ALL", "");
    }
}
