/*
 * Click handler that sends a tap on its view to the held Activity_WhatsAppWeb's onBackPressed, so
 * the button acts like the system back key.
 */
package app.listeners;

import android.view.View;

import com.video.downloader.status.downloader.activity.Activity_WhatsAppWeb;

public final class BackClickListener implements View.OnClickListener {
    public final Activity_WhatsAppWeb activity;

    public BackClickListener(Activity_WhatsAppWeb activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
