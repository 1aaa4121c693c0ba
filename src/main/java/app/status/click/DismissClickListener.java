/*
 * A single shared dialog button handler that dismisses whichever dialog it is attached to; the
 * delete prompt uses it for its negative choice.
 */
package app.status.click;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener dismissListener = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int button) {
        dialog.dismiss();
    }
}
