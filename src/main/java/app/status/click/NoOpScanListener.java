/*
 * Empty scan-completion callback; PhotoDeleteConfirmListener passes its shared instance when
 * rescanning a deleted path.
 */
package app.status.click;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class NoOpScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final NoOpScanListener instance = new NoOpScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
