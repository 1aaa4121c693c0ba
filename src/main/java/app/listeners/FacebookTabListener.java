/*
 * Moves the Facebook screen's pager to its first page and restyles the two tab labels: the
 * Facebook label gets white text on the selected background, and the download label gets black
 * text on the unselected one.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.activity.Activity_Facebook;

public final class FacebookTabListener implements View.OnClickListener {
    public final Activity_Facebook activity;

    public FacebookTabListener(Activity_Facebook activity_Facebook) {
        this.activity = activity_Facebook;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Activity_Facebook activity_Facebook = this.activity;
        // Page index 0 is the Facebook tab; DownloadTabListener does the mirror of these steps for
        // index 1.
        activity_Facebook.viewPager.setCurrentItem(0);
        activity_Facebook.mTxtFacebook.setTextColor(Color.parseColor("#ffffff"));
        activity_Facebook.mTxtDownload.setTextColor(Color.parseColor("#000000"));
        activity_Facebook.mTxtFacebook.setBackground(activity_Facebook.getResources().getDrawable(R.drawable.fb_download_rec));
        activity_Facebook.mTxtDownload.setBackground(activity_Facebook.getResources().getDrawable(R.drawable.unselect_rec_insta));
    }
}
