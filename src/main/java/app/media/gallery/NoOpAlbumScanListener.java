package app.media.gallery;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.sollerex.listener.MediaItem;

import java.util.ArrayList;

/**
 * A shared callback for scans after an album delete. The result and the static read are both
 * unused.
 */
public final class NoOpAlbumScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final NoOpAlbumScanListener instance = new NoOpAlbumScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        ArrayList<MediaItem> list = PhotoAdapter.items;
    }
}
