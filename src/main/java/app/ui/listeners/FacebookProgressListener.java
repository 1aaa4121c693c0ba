/*
 * Progress callback of a Facebook download that writes the whole percent onto the fragment's bar
 * and label, reading the fragment's views afresh on every call instead of keeping its own.
 */
package app.ui.listeners;

import com.downloader.OnProgressListener;
import com.downloader.Progress;
import com.video.downloader.status.downloader.fragments.Fragment_Facebook;

/**
 * Shows the download's whole percent on the progress dialog's bar and label.
 */
public final class FacebookProgressListener implements OnProgressListener {
    public final Fragment_Facebook fragment;

    public FacebookProgressListener(Fragment_Facebook fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(Progress progress) {
        Fragment_Facebook fragment = this.fragment;
        // An unknown length (0 or less) leaves the dialog as it is; so does a dialog that never
        // opened.
        if (progress.totalBytes <= 0 || fragment.seekbar == null) {
            return;
        }
        // Multiplying before the truncating long division keeps whole percents exact: 1500 of 4000
        // bytes gives 150000 / 4000 = 37, shown as "37%".
        long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
        fragment.seekbar.setProgress((float) progressPercent);
        fragment.tv_prog.setText(progressPercent + "%");
    }
}
