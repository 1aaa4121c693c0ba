/*
 * On click, sets the mEdtPhoneNumber and mEdtsend fields of the direct-chat activity passed to the
 * constructor to empty text, in that order.
 */
package app.listeners;

import android.view.View;

import com.video.downloader.status.downloader.activity.Activity_DirectChat;

public final class ClearFieldsClickListener implements View.OnClickListener {
    public final Activity_DirectChat activity;

    @Override
    public final void onClick(View view) {
        Activity_DirectChat activity = this.activity;
        // Fails here with NullPointerException, at click time, if the listener was built with a
        // null activity.
        activity.mEdtPhoneNumber.setText("");
        activity.mEdtsend.setText("");
    }

    public ClearFieldsClickListener(Activity_DirectChat activityDirectChat) {
        this.activity = activityDirectChat;
    }
}
