/*
 * Click handler that forwards a back control in Activity_SolleRex to its onBackPressed, so it gets
 * the same handling as the system back key.
 */
package app.sollerex.listener;

import android.view.View;

import com.video.downloader.status.downloader.wclearcatch.Activity_SolleRex;

public final class SolleRexBackListener implements View.OnClickListener {
    public final Activity_SolleRex activity;

    public SolleRexBackListener(Activity_SolleRex activity_SolleRex) {
        this.activity = activity_SolleRex;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
