/*
 * Deletes a confirmed document item. It removes the file at the stored position of this adapter's
 * own items list from storage and has the media scanner check that path. It then drops the entry
 * from the list, refreshes the adapter and shows a snackbar.
 */
package app.media.gallery;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.Objects;

public final class DeletePhotoListener implements DialogInterface.OnClickListener {
    public final DocumentAdapter adapter;
    public final int position;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DocumentAdapter documentAdapter = this.adapter;
        int i2 = this.position;
        Objects.requireNonNull(documentAdapter);
        File file = new File(documentAdapter.items.get(i2).path);
        if (file.exists()) {
            file.delete();
            // Rescanning the deleted path lets the media store drop its record of the file; the
            // shared listener ignores the scan result.
            MediaScannerConnection.scanFile(documentAdapter.activity, new String[]{String.valueOf(file)}, null, NoOpScanListener.instance);
        }
        // This runs even when the file was already gone. For example, with one item, deleting
        // position 0 leaves a size of 0 and shows the status text.
        documentAdapter.items.remove(i2);
        documentAdapter.notifyDataSetChanged();
        if (documentAdapter.items.size() == 0) {
            // The status text appears once the last item is removed.
            documentAdapter.statusText.setVisibility(View.VISIBLE);
        }
        Snackbar.make(documentAdapter.activity.findViewById(android.R.id.content), "Photo Delete", Snackbar.LENGTH_SHORT).show();
    }

    public DeletePhotoListener(DocumentAdapter documentAdapter, int i) {
        this.adapter = documentAdapter;
        this.position = i;
    }
}
