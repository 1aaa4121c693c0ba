/*
 * Dialog button handler that only dismisses its dialog; InstaDeleteClickListener passes its shared
 * instance as the No button.
 */
package app.status.click;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public static final DialogCancelListener instance = new DialogCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
