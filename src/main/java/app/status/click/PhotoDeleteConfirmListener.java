/*
 * Runs the confirmed delete for one downloaded media path. It deletes the file if present, asks
 * the media scanner to rescan the path, removes the entry from the adapter's list and refreshes
 * it, then shows a snackbar anchored on the clicked view.
 */
package app.status.click;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.video.downloader.status.downloader.R;

import java.io.File;
import java.util.Objects;

public final class PhotoDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final InstaDownloadAdapter adapter;
    public final int position;
    public final View view;

    public PhotoDeleteConfirmListener(InstaDownloadAdapter instaDownloadAdapter, int position, View view) {
        this.adapter = instaDownloadAdapter;
        this.position = position;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        InstaDownloadAdapter instaDownloadAdapter = this.adapter;
        int position = this.position;
        View view = this.view;
        Objects.requireNonNull(instaDownloadAdapter);
        File file = new File(instaDownloadAdapter.mediaPaths.get(position));
        if (file.exists()) {
            file.delete();
            String[] strArr = {String.valueOf(file)};
            MediaScannerConnection.scanFile(instaDownloadAdapter.context, strArr, null, NoOpScanListener.instance);
        }
        // The entry is removed even when the file was already gone. The position must still be in
        // range here, or remove throws.
        instaDownloadAdapter.mediaPaths.remove(position);
        instaDownloadAdapter.notifyDataSetChanged();
        Snackbar.make(view, instaDownloadAdapter.context.getString(R.string.photo_delete), Snackbar.LENGTH_SHORT).show();
    }
}
