/*
 * Dialog button handler that only closes the dialog, and its shared static instance serves as the
 * No button in AlbumDeletePromptListener.
 */
package app.sollerex.listener;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
    }
}
