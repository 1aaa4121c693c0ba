/*
 * Click handler that forwards a click to onBackPressed of the Activity_Instagram it was built
 * with, so the view acts like the back key.
 */
package app.listeners;

import android.view.View;

import com.video.downloader.status.downloader.activity.Activity_Instagram;

public final class InstaBackClickListener implements View.OnClickListener {
    public final Activity_Instagram activity;

    @Override
    public final void onClick(View view) {
        Activity_Instagram activity = this.activity;
        activity.onBackPressed();
    }

    public InstaBackClickListener(Activity_Instagram activityInstagram) {
        this.activity = activityInstagram;
    }
}
