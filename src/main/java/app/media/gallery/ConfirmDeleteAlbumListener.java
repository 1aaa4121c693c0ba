package app.media.gallery;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks before deleting an album photo. The file is removed only from the "Yes" button.
 */
public final class ConfirmDeleteAlbumListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        PhotoAdapter photoAdapter = this.adapter;
        int position = this.position;
        AlertDialog.Builder builder = new AlertDialog.Builder(photoAdapter.activity);
        builder.setMessage("Are you sure want to delete ?");
        // The position is the one captured when this listener was created, so it must still index
        // the same row.
        builder.setPositiveButton("Yes", new DeleteAlbumPhotoListener(photoAdapter, position));
        builder.setNegativeButton("No", DismissAlbumDialogListener.instance);
        // The dialog is not cancelable, so it closes only through Yes or No.
        builder.setCancelable(false);
        builder.show();
    }

    public ConfirmDeleteAlbumListener(PhotoAdapter photoAdapter, int position) {
        this.adapter = photoAdapter;
        this.position = position;
    }
}
