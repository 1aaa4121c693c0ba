/*
 * Click handler that dismisses the Dialog passed to its constructor, so each instance is tied to
 * one dialog through its final field.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.video.downloader.status.downloader.activity.Activity_Setting;

public final class DialogDismissClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; this listener never shows or rebuilds the dialog.
     */
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        // Only reads the activity's static field; the value is not used.
        int defaultCode = Activity_Setting.defaultCode;
        dialog.dismiss();
    }

    public DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
