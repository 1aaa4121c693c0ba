/*
 * Click handler that forwards a back control in Activity_WhatsappItemsView to that activity's
 * onBackPressed, so it gets the same handling as the system back key.
 */
package app.sollerex.listener;

import android.view.View;

import com.video.downloader.status.downloader.wclearcatch.Activity_WhatsappItemsView;

public final class WhatsappBackListener implements View.OnClickListener {
    public final Activity_WhatsappItemsView activity;

    public WhatsappBackListener(Activity_WhatsappItemsView activity_WhatsappItemsView) {
        this.activity = activity_WhatsappItemsView;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
