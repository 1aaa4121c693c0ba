package app.media.gallery;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * A shared completion callback for media scans after a delete. The scan result is ignored.
 */
public final class NoOpScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final NoOpScanListener instance = new NoOpScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Static read only; the value is not used
        int defaultType = DocumentAdapter.DEFAULT_TYPE;
    }
}
