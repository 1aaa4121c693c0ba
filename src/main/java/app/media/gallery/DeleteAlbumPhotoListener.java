/*
 * Deletes a confirmed album photo. It removes the file at the stored position of the static
 * PhotoAdapter.items list from storage and has the media scanner check that path. It then drops
 * the entry from the list, refreshes the adapter and shows a snackbar.
 */
package app.media.gallery;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.Objects;

public final class DeleteAlbumPhotoListener implements DialogInterface.OnClickListener {
    public final PhotoAdapter adapter;
    public final int position;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PhotoAdapter photoAdapter = this.adapter;
        int i2 = this.position;
        Objects.requireNonNull(photoAdapter);
        File file = new File(PhotoAdapter.items.get(i2).path);
        if (file.exists()) {
            file.delete();
            // Rescanning the deleted path lets the media store drop its record of the file; the
            // shared listener ignores the scan result.
            MediaScannerConnection.scanFile(photoAdapter.activity, new String[]{String.valueOf(file)}, null, NoOpAlbumScanListener.instance);
        }
        // This runs even when the file was already gone. Removing by index moves every later entry
        // down by one.
        PhotoAdapter.items.remove(i2);
        photoAdapter.notifyDataSetChanged();
        if (PhotoAdapter.items.size() == 0) {
            // The title view appears once the list becomes empty.
            photoAdapter.titleView.setVisibility(View.VISIBLE);
        }
        Snackbar.make(photoAdapter.activity.findViewById(android.R.id.content), "Photo Delete", Snackbar.LENGTH_SHORT).show();
    }

    public DeleteAlbumPhotoListener(PhotoAdapter photoAdapter, int i) {
        this.adapter = photoAdapter;
        this.position = i;
    }
}
