/*
 * Click handler that forwards a click to onBackPressed of the direct-chat activity it was built
 * with, so the view acts like the back key.
 */
package app.listeners;

import android.view.View;

import com.video.downloader.status.downloader.activity.Activity_DirectChat;

public final class DirectChatBackClickListener implements View.OnClickListener {
    public final Activity_DirectChat activity;

    @Override
    public final void onClick(View view) {
        Activity_DirectChat activity = this.activity;
        activity.onBackPressed();
    }

    public DirectChatBackClickListener(Activity_DirectChat activityDirectChat) {
        this.activity = activityDirectChat;
    }
}
