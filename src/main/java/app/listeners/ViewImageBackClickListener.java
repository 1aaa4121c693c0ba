/*
 * Click handler that forwards a click to onBackPressed of the Activity_ViewImage it was built
 * with, so the view acts like the back key.
 */
package app.listeners;

import android.view.View;

import com.video.downloader.status.downloader.activity.Activity_ViewImage;

public final class ViewImageBackClickListener implements View.OnClickListener {
    public final Activity_ViewImage activity;

    @Override
    public final void onClick(View view) {
        Activity_ViewImage activity = this.activity;
        activity.onBackPressed();
    }

    public ViewImageBackClickListener(Activity_ViewImage activityViewImage) {
        this.activity = activityViewImage;
    }
}
