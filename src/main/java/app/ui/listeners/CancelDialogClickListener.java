/*
 * Shared, stateless dialog button handler that cancels its dialog; InstagramDownloadClickListener
 * uses it for the negative button.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import com.video.downloader.status.downloader.fragments.Fragment_Instagram;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public static final CancelDialogClickListener instance = new CancelDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditText mEdtText = Fragment_Instagram.mEdtText;
        // cancel() also dismisses the dialog, so any dismiss listener on it runs as well.
        dialogInterface.cancel();
    }
}
