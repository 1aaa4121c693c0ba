/*
 * Click handler that sends a tap on its view to the held Activity_Setting's onBackPressed, so the
 * button acts like the system back key.
 */
package app.listeners;

import android.view.View;

import com.video.downloader.status.downloader.activity.Activity_Setting;

public final class SettingsBackListener implements View.OnClickListener {
    public final Activity_Setting activity;

    public SettingsBackListener(Activity_Setting activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
