/*
 * Download cancel callback for the video player screen; it only shows a short "Download Failed..."
 * toast on that activity.
 */
package app.listeners;

import android.widget.Toast;

import com.downloader.OnCancelListener;
import com.video.downloader.status.downloader.activity.Activity_VideoPlay;

public final class VideoDownloadCancelListener implements OnCancelListener {
    public final Activity_VideoPlay activity;

    public VideoDownloadCancelListener(Activity_VideoPlay activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        Activity_VideoPlay context = this.activity;

        // No download state is reset here; the message is the only effect.
        Toast.makeText(context, "Download Failed...", Toast.LENGTH_SHORT).show();

    }
}
