/*
 * Click handler that sends a view click in Activity_FullScreenImage to that activity's
 * onBackPressed, so the on-screen back control gets the same handling as the back key.
 */
package app.sollerex.listener;

import android.view.View;

import com.video.downloader.status.downloader.wclearcatch.Activity_FullScreenImage;

public final class FullScreenBackListener implements View.OnClickListener {
    public final Activity_FullScreenImage activity;

    public FullScreenBackListener(Activity_FullScreenImage activity_FullScreenImage) {
        this.activity = activity_FullScreenImage;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
