/*
 * Dialog dismiss callback that clears the mCheck flag on Activity_Whatsapp_Main, so the flag is
 * false again whenever the dialog closes, whether by button, back key or code.
 */
package app.listeners;

import android.content.DialogInterface;

import com.video.downloader.status.downloader.activity.Activity_Whatsapp_Main;

public final class WhatsappDismissListener implements DialogInterface.OnDismissListener {
    public final Activity_Whatsapp_Main activity;

    public WhatsappDismissListener(Activity_Whatsapp_Main activity_Whatsapp_Main) {
        this.activity = activity_Whatsapp_Main;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.mCheck = false;
    }
}
