/*
 * Click handler that starts Help_Activity from the Home_Activity passed to its constructor, using
 * an explicit intent.
 */
package app.listeners.home;

import android.content.Intent;
import android.view.View;

import com.video.downloader.status.downloader.ad_text.activity.Help_Activity;
import com.video.downloader.status.downloader.ad_text.activity.Home_Activity;

import java.util.Objects;

public final class HelpClickListener implements View.OnClickListener {
    public final Home_Activity activity;

    @Override
    public final void onClick(View view) {
        Home_Activity activity = this.activity;
        // Throws NullPointerException here if the listener was built with null, before the intent
        // is created.
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, Help_Activity.class));
    }

    public HelpClickListener(Home_Activity activityHome_Activity) {
        this.activity = activityHome_Activity;
    }
}
