/*
 * Click handler on the settings screen that opens Help_Activity, starting an explicit intent that
 * uses the held Activity_Setting as its context.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.video.downloader.status.downloader.activity.Activity_Setting;
import com.video.downloader.status.downloader.ad_text.activity.Help_Activity;

import java.util.Objects;

public final class HelpClickListener implements View.OnClickListener {
    public final Activity_Setting activity;

    public HelpClickListener(Activity_Setting activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Activity_Setting activity_Setting = this.activity;
        // A listener built with a null activity throws NullPointerException here, before any
        // intent is created.
        Objects.requireNonNull(activity_Setting);
        activity_Setting.startActivity(new Intent(activity_Setting, Help_Activity.class));
    }
}
