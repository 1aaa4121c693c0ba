package app.sollerex.listener;

import android.content.Intent;
import android.view.View;

import com.video.downloader.status.downloader.wclearcatch.Activity_VideoView;

/**
 * Opens the video player only for paths containing "mp4". Taps on other items do nothing.
 */
public final class PicturePagerClickListener implements View.OnClickListener {
    public final int position;
    public final PicturePagerAdapter pagerAdapter;

    public PicturePagerClickListener(PicturePagerAdapter pagerAdapter, int position) {
        this.pagerAdapter = pagerAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PicturePagerAdapter pagerAdapter = this.pagerAdapter;
        int position = this.position;
        if (pagerAdapter.items.get(position).path.contains("mp4")) {
            Intent intent = new Intent(pagerAdapter.context, Activity_VideoView.class);
            // The full path is passed as the "path" extra. position must still index items when
            // the tap happens.
            intent.putExtra("path", pagerAdapter.items.get(position).path);
            intent.putExtra("abc", "xyz");
            pagerAdapter.context.startActivity(intent);
        }
    }
}
