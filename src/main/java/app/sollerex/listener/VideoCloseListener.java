/*
 * Click handler that ends Activity_VideoView directly through finish(), rather than through
 * onBackPressed as the other back listeners do.
 */
package app.sollerex.listener;

import android.view.View;

import com.video.downloader.status.downloader.wclearcatch.Activity_VideoView;

public final class VideoCloseListener implements View.OnClickListener {
    public final Activity_VideoView activity;

    public VideoCloseListener(Activity_VideoView activity_VideoView) {
        this.activity = activity_VideoView;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
