/*
 * Handles a tap on a document item's delete control by showing a confirmation dialog. Yes passes
 * the stored adapter and position to DeletePhotoListener, and No uses the shared
 * DismissDialogListener.
 */
package app.media.gallery;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ConfirmDeleteListener implements View.OnClickListener {
    public final DocumentAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        DocumentAdapter documentAdapter = this.adapter;
        int i = this.position;
        AlertDialog.Builder builder = new AlertDialog.Builder(documentAdapter.activity);
        builder.setMessage("Are you sure want to delete ?");
        DeletePhotoListener deleteListener = new DeletePhotoListener(documentAdapter, i);
        builder.setPositiveButton("Yes", deleteListener);
        DismissDialogListener dismissListener = DismissDialogListener.instance;
        builder.setNegativeButton("No", dismissListener);
        // The dialog cannot be cancelled, so back or an outside touch cannot close it and the user
        // must pick one of the two buttons.
        builder.setCancelable(false);
        builder.show();
    }

    public ConfirmDeleteListener(DocumentAdapter documentAdapter, int i) {
        this.adapter = documentAdapter;
        this.position = i;
    }
}
