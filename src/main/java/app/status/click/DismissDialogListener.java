/*
 * Dialog button handler that only dismisses its dialog; StatusDeleteClickListener passes its
 * shared instance as the No button.
 */
package app.status.click;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
