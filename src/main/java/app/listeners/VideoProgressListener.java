package app.listeners;

import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.video.downloader.status.downloader.activity.Activity_VideoPlay;

public final class VideoProgressListener implements OnProgressListener {
    public final Activity_VideoPlay activity;

    public VideoProgressListener(Activity_VideoPlay activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(Progress progress) {
        Activity_VideoPlay context = this.activity;

        // Whole percent, truncated. For example, 250 of 1000 bytes gives 25, and 999 of 1000 gives
        // 99. With no known total the message stays as it is.
        if (progress.totalBytes > 0) {
            long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
            context.dialog.setMessage("Downloading..." + progressPercent + "%");
        }

    }
}
