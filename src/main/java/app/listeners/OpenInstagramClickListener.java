/*
 * Click handler that calls the activity's OpenApp with the activity itself as context and the
 * package name com.instagram.android.
 */
package app.listeners;

import android.view.View;

import com.video.downloader.status.downloader.activity.Activity_Instagram;

public final class OpenInstagramClickListener implements View.OnClickListener {
    public final Activity_Instagram activity;

    @Override
    public final void onClick(View view) {
        Activity_Instagram activity = this.activity;
        // Handling of the case where that app is not installed is left entirely to OpenApp.
        activity.OpenApp(activity, "com.instagram.android");
    }

    public OpenInstagramClickListener(Activity_Instagram activityInstagram) {
        this.activity = activityInstagram;
    }
}
