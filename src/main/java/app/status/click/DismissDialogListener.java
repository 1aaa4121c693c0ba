package app.status.click;

import android.content.DialogInterface;

/**
 * Shared stateless "No" handler of the status delete dialog; it only closes the dialog.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Reads the holder's static field; the value itself is not used.
        int type = StatusListAdapter.PictureHolder.viewType;
        dialogInterface.dismiss();
    }
}
