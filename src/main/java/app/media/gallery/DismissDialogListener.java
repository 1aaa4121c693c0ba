/*
 * Shared No-button handler for document delete confirmations. Its one static instance only
 * dismisses the dialog and leaves the file and the list untouched.
 */
package app.media.gallery;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Static read only; the value is not used
        int defaultType = DocumentAdapter.DEFAULT_TYPE;
        dialogInterface.dismiss();
    }
}
