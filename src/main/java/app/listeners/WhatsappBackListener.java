/*
 * Click handler that sends a tap on its view to the held Activity_Whatsapp_Main's onBackPressed,
 * so the button acts like the system back key.
 */
package app.listeners;

import android.view.View;

import com.video.downloader.status.downloader.activity.Activity_Whatsapp_Main;

public final class WhatsappBackListener implements View.OnClickListener {
    public final Activity_Whatsapp_Main activity;

    public WhatsappBackListener(Activity_Whatsapp_Main activity_Whatsapp_Main) {
        this.activity = activity_Whatsapp_Main;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
