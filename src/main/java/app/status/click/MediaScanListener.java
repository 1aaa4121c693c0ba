/*
 * Completion callback passed to the media scanner when CreationDeleteConfirmListener rescans a
 * deleted file's path; one shared instance serves every scan.
 */
package app.status.click;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.sollerex.listener.MediaItem;

import java.util.ArrayList;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener instance = new MediaScanListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        ArrayList<MediaItem> arrayList = CreationAdapter.items;
    }
}
