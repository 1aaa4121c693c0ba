/*
 * Click handler on the home screen that opens Activity_Setting, starting an explicit intent that
 * uses the held Activity_Home as its context.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.video.downloader.status.downloader.activity.Activity_Home;
import com.video.downloader.status.downloader.activity.Activity_Setting;

import java.util.Objects;

public final class SettingsOpenListener implements View.OnClickListener {
    public final Activity_Home activity;

    public SettingsOpenListener(Activity_Home activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Activity_Home activity_Home = this.activity;
        // A listener built with a null activity throws NullPointerException here, before the
        // intent is created.
        Objects.requireNonNull(activity_Home);
        activity_Home.startActivity(new Intent(activity_Home, Activity_Setting.class));
    }
}
