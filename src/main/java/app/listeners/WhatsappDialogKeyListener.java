/*
 * Handles keys for a dialog on the main activity. The back key closes the dialog and clears the
 * activity's mCheck flag unless the activity is finishing.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.video.downloader.status.downloader.activity.Activity_Whatsapp_Main;

public final class WhatsappDialogKeyListener implements DialogInterface.OnKeyListener {
    public final Activity_Whatsapp_Main activity;
    public final Dialog dialog;

    public WhatsappDialogKeyListener(Activity_Whatsapp_Main activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        Activity_Whatsapp_Main context = this.activity;
        Dialog dialog = this.dialog;

        if (i == KeyEvent.KEYCODE_BACK) {
            try {
                // A finishing activity skips both the dismiss and the flag reset; any exception is
                // logged and swallowed.
                if (!context.isFinishing()) {
                    dialog.dismiss();
                    context.mCheck = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Back is consumed even when nothing is dismissed, so the dialog's default cancel
            // never runs for it.
            return true;
        }
        // Other keys return false and keep the dialog's default handling.
        return false;
    }
}
