/*
 * Click handler that dismisses the Dialog given at construction; it holds no other state, so each
 * instance serves one dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.video.downloader.status.downloader.activity.Activity_Setting;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        int i = Activity_Setting.defaultCode;
        dialog.dismiss();
    }
}
