/*
 * Dialog button handler that closes the dialog it belongs to; CreationDeleteClickListener passes
 * its single shared instance as the No button of the delete prompt.
 */
package app.status.click;

import android.content.DialogInterface;

import app.sollerex.listener.MediaItem;

import java.util.ArrayList;

public final class CloseDialogListener implements DialogInterface.OnClickListener {
    public static final CloseDialogListener instance = new CloseDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ArrayList<MediaItem> arrayList = CreationAdapter.items;
        dialogInterface.dismiss();
    }
}
