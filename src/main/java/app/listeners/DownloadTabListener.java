/*
 * Moves the Facebook screen's pager to its second page and restyles the two tab labels to match:
 * the download label gets white text on the selected background, and the Facebook label gets black
 * text on the unselected one.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.activity.Activity_Facebook;

public final class DownloadTabListener implements View.OnClickListener {
    public final Activity_Facebook activity;

    public DownloadTabListener(Activity_Facebook activity_Facebook) {
        this.activity = activity_Facebook;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Activity_Facebook activity_Facebook = this.activity;
        // Page index 1 is the download tab; FacebookTabListener does the mirror of these steps for
        // index 0.
        activity_Facebook.viewPager.setCurrentItem(1);
        activity_Facebook.mTxtFacebook.setTextColor(Color.parseColor("#000000"));
        activity_Facebook.mTxtDownload.setTextColor(Color.parseColor("#ffffff"));
        activity_Facebook.mTxtFacebook.setBackground(activity_Facebook.getResources().getDrawable(R.drawable.unselect_rec_insta));
        activity_Facebook.mTxtDownload.setBackground(activity_Facebook.getResources().getDrawable(R.drawable.fb_download_rec));
    }
}
