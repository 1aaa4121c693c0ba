/*
 * Click handler that closes the dialog it was built with and changes nothing else.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.video.downloader.status.downloader.activity.Activity_Whatsapp_Main;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = this.dialog;

        // Reads the static field only; the value is not used.
        ImageView mImgSelectAll = Activity_Whatsapp_Main.mImgSelectAll;

        // The dialog is fixed at construction, so each listener instance serves exactly one
        // dialog.
        dialog.dismiss();

    }
}
