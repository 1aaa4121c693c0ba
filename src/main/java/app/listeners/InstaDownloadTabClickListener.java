/*
 * Tab handler for Activity_Instagram that moves its pager and restyles both tab labels in a single
 * click.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.activity.Activity_Instagram;

/**
 * Switches the pager to page 1 and marks the download tab as selected: white text on the selected
 * background, with the Insta tab black on the unselected one.
 */
public final class InstaDownloadTabClickListener implements View.OnClickListener {
    public final Activity_Instagram activity;

    @Override
    public final void onClick(View view) {
        Activity_Instagram activity = this.activity;
        // The index is zero-based, so 1 is the second page.
        activity.mInstaPager.setCurrentItem(1);
        // Both labels get their text colour and background on every click, so the result is the
        // same whichever tab was showing before.
        activity.mTxtInsta.setTextColor(Color.parseColor("#000000"));
        activity.mTxtDownload.setTextColor(Color.parseColor("#ffffff"));
        activity.mTxtInsta.setBackground(activity.getResources().getDrawable(R.drawable.unselect_rec_insta));
        activity.mTxtDownload.setBackground(activity.getResources().getDrawable(R.drawable.select_rec_insta));
    }

    public InstaDownloadTabClickListener(Activity_Instagram activityInstagram) {
        this.activity = activityInstagram;
    }
}
