/*
 * Click handler that calls SaveContact on the direct-chat activity passed to its constructor; all
 * saving logic lives in that method, not here.
 */
package app.listeners;

import android.view.View;

import com.video.downloader.status.downloader.activity.Activity_DirectChat;

public final class SaveContactClickListener implements View.OnClickListener {
    public final Activity_DirectChat activity;

    @Override
    public final void onClick(View view) {
        Activity_DirectChat activity = this.activity;
        activity.SaveContact();
    }

    public SaveContactClickListener(Activity_DirectChat activityDirectChat) {
        this.activity = activityDirectChat;
    }
}
