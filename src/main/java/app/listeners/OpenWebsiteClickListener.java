/*
 * Opens a fixed web page from the home screen. Above API 23 it opens a Custom Tab through
 * CustomTabActivityHelper, passing WebviewFallback along; on API 23 and below it sends a plain
 * view intent. In either branch a missing handler ends in a short error toast instead of a crash.
 */
package app.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import com.video.downloader.status.downloader.activity.Activity_Home;
import com.video.downloader.status.downloader.game.CustomTabActivityHelper;
import com.video.downloader.status.downloader.game.WebviewFallback;

public final class OpenWebsiteClickListener implements View.OnClickListener {
    public final Activity_Home activity;

    public OpenWebsiteClickListener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Activity context = this.activity;
        // SDK_INT > M means M (API 23) itself takes the plain-intent branch.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            try {
                String url = "https://PUBLISHER_ID.win.qureka.com/";
                // The builder adds the session extra (null binder) and enables instant apps.
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                CustomTabActivityHelper.openCustomTab(context, customTabsIntent, Uri.parse(url), new WebviewFallback());
            } catch (ActivityNotFoundException ane) {
                // Only ActivityNotFoundException is caught here; any other exception still
                // propagates to the caller.
                Toast.makeText(context, "Something went wrong...", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                String url = "https://PUBLISHER_ID.win.qureka.com/";
                // ACTION_VIEW with an https Uri lets the system pick a browser; with no browser
                // installed, startActivity throws and the catch below handles it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException ane) {
                Toast.makeText(context, "Something went wrong...", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
