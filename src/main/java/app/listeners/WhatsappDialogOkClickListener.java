/*
 * OK button of a dialog on the main activity that closes the dialog only when a network is
 * available; otherwise the dialog stays open and a toast is shown.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.video.downloader.status.downloader.activity.Activity_Whatsapp_Main;

public final class WhatsappDialogOkClickListener implements View.OnClickListener {
    public final Activity_Whatsapp_Main activity;
    public final Dialog dialog;

    public WhatsappDialogOkClickListener(Activity_Whatsapp_Main activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        Activity_Whatsapp_Main context = this.activity;
        Dialog dialog = this.dialog;

        if (context.isNetworkAvailable()) {

            try {
                // The finishing check skips dismissing a dialog whose window is going away; any
                // exception is logged and swallowed.
                if (!context.isFinishing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();

            }

        } else {
            // The toast uses the static mContext rather than the held activity.
            Toast.makeText(Activity_Whatsapp_Main.mContext, "No Internet Connection", Toast.LENGTH_SHORT).show();

        }

    }
}
