package app.sollerex.listener;

import android.view.View;

import com.video.downloader.status.downloader.wclearcatch.Activity_VideoView;

public final class VideoCloseListener implements View.OnClickListener {
    public final Activity_VideoView videoView;

    public VideoCloseListener(Activity_VideoView activity_VideoView) {
        this.videoView = activity_VideoView;
    }

    @Override
    public final void onClick(View view) {
        // Finishes the activity directly rather than going through onBackPressed.
        this.videoView.finish();
    }
}
