/*
 * Opens Activity_VideoView for a pager page whose path contains "mp4" and passes the path as the
 * "path" extra; clicks on other pages do nothing.
 */
package app.sollerex.listener;

import android.content.Intent;
import android.view.View;

import com.video.downloader.status.downloader.wclearcatch.Activity_VideoView;

public final class PicturePagerClickListener implements View.OnClickListener {
    public final int position;
    public final PicturePagerAdapter pagerAdapter;

    public PicturePagerClickListener(PicturePagerAdapter picturePagerAdapter, int i2) {
        this.pagerAdapter = picturePagerAdapter;
        this.position = i2;
    }

    @Override
    public final void onClick(View view) {
        PicturePagerAdapter pagerAdapter = this.pagerAdapter;
        int i2 = this.position;
        // This is the same mp4 substring test as the pager's play button, so only pages showing
        // that button react.
        if (pagerAdapter.items.get(i2).path.contains("mp4")) {
            Intent intent = new Intent(pagerAdapter.context, Activity_VideoView.class);
            intent.putExtra("path", pagerAdapter.items.get(i2).path);
            intent.putExtra("abc", "xyz");
            pagerAdapter.context.startActivity(intent);
        }
    }
}
