/*
 * Click handler that sends a tap on its view to the held Activity_Facebook's onBackPressed, so the
 * button acts like the system back key.
 */
package app.listeners;

import android.view.View;

import com.video.downloader.status.downloader.activity.Activity_Facebook;

public final class FacebookBackListener implements View.OnClickListener {
    public final Activity_Facebook activity;

    public FacebookBackListener(Activity_Facebook activity_Facebook) {
        this.activity = activity_Facebook;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
