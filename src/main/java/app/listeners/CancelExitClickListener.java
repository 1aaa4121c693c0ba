/*
 * Dismisses Activity_Exit when its cancel view is clicked, which returns the user to the activity
 * beneath it in the back stack.
 */
package app.listeners;

import android.view.View;

import com.video.downloader.status.downloader.activity.Activity_Exit;

public final class CancelExitClickListener implements View.OnClickListener {
    public final Activity_Exit activity;

    @Override
    public final void onClick(View view) {
        // Ends only the exit activity; no other activity in the task is finished here.
        this.activity.finish();
    }

    public CancelExitClickListener(Activity_Exit activityExit) {
        this.activity = activityExit;
    }
}
