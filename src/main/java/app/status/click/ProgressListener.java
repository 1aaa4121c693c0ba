/*
 * Turns download progress into a whole-number percentage shown in the message of the adapter's
 * progress dialog.
 */
package app.status.click;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

import java.util.Objects;

public final class ProgressListener implements OnProgressListener {
    public final StoryAdapter owner;

    @Override
    public final void onProgress(Progress progress) {
        StoryAdapter owner = this.owner;
        Objects.requireNonNull(owner);
        // Uses long division, so the result truncates: 512 of 2048 bytes gives
        // "Downloading...25%", and 2047 of 2048 still reads 99.
        long percent = progress.currentBytes * 100 / progress.totalBytes;
        owner.progressDialog.setMessage("Downloading..." + percent + "%");
    }

    public ProgressListener(StoryAdapter adapter) {
        this.owner = adapter;
    }
}
