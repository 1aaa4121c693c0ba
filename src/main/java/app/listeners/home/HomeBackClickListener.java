/*
 * Click handler that forwards a click to onBackPressed of the Home_Activity it was built with, so
 * the view acts like the back key.
 */
package app.listeners.home;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.activity.Home_Activity;

public final class HomeBackClickListener implements View.OnClickListener {
    public final Home_Activity activity;

    @Override
    public final void onClick(View view) {
        Home_Activity activity = this.activity;
        activity.onBackPressed();
    }

    public HomeBackClickListener(Home_Activity activityHome_Activity) {
        this.activity = activityHome_Activity;
    }
}
