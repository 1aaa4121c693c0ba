/*
 * Stateless media scanner callback whose onScanCompleted does nothing with the scanned path or
 * URI; its shared INSTANCE can be passed wherever a scan-completed listener is required.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.video.downloader.status.downloader.activity.ActivityShowImage;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final ScanCompletedListener INSTANCE = new ScanCompletedListener();

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        ActivityShowImage activityShowImage = ActivityShowImage.activityShowImage;
    }
}
