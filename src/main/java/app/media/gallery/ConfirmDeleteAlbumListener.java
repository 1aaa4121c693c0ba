/*
 * Handles a tap on an album photo's delete control by showing a confirmation dialog. Yes passes
 * the stored adapter and position to DeleteAlbumPhotoListener, and No uses the shared
 * DismissAlbumDialogListener.
 */
package app.media.gallery;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ConfirmDeleteAlbumListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        PhotoAdapter photoAdapter = this.adapter;
        int i = this.position;
        AlertDialog.Builder builder = new AlertDialog.Builder(photoAdapter.activity);
        builder.setMessage("Are you sure want to delete ?");
        DeleteAlbumPhotoListener deleteListener = new DeleteAlbumPhotoListener(photoAdapter, i);
        builder.setPositiveButton("Yes", deleteListener);
        DismissAlbumDialogListener dismissListener = DismissAlbumDialogListener.instance;
        builder.setNegativeButton("No", dismissListener);
        // The dialog cannot be cancelled, so back or an outside touch cannot close it and the user
        // must pick one of the two buttons.
        builder.setCancelable(false);
        builder.show();
    }

    public ConfirmDeleteAlbumListener(PhotoAdapter photoAdapter, int i) {
        this.adapter = photoAdapter;
        this.position = i;
    }
}
