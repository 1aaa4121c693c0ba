/*
 * Click handler that asks the held Activity_Facebook to open the app with package name
 * com.facebook.katana through its OpenApp method, passing the activity itself as the context.
 */
package app.listeners;

import android.view.View;

import com.video.downloader.status.downloader.activity.Activity_Facebook;

public final class FacebookOpenListener implements View.OnClickListener {
    public final Activity_Facebook activity;

    public FacebookOpenListener(Activity_Facebook activity_Facebook) {
        this.activity = activity_Facebook;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Activity_Facebook activity_Facebook = this.activity;
        activity_Facebook.OpenApp(activity_Facebook, "com.facebook.katana");
    }
}
