/*
 * Selects the first page of the activity's pager and restyles the two tab labels to match: the
 * first label white on the selected background, the download label black on the unselected one.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.activity.Activity_Instagram;

public final class InstaTabClickListener implements View.OnClickListener{
    public final Activity_Instagram activity;

    public InstaTabClickListener(Activity_Instagram activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        
        Activity_Instagram context = this.activity;
        
        // Index 0 is the first page; the colors below mark its label as the active one.
        context.mInstaPager.setCurrentItem(0);
        context.mTxtInsta.setTextColor(Color.parseColor("#ffffff"));
        context.mTxtDownload.setTextColor(Color.parseColor("#000000"));

        context.mTxtInsta.setBackground(context.getResources().getDrawable(R.drawable.select_rec_insta));
        context.mTxtDownload.setBackground(context.getResources().getDrawable(R.drawable.unselect_rec_insta));
    }
}
