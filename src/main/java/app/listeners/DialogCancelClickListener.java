package app.listeners;

import android.content.DialogInterface;

import com.video.downloader.status.downloader.activity.Activity_Permission;

/**
 * Stateless and shared. It ignores which button was pressed and always cancels the dialog.
 */
public final class DialogCancelClickListener implements DialogInterface.OnClickListener {
    public static final DialogCancelClickListener instance = new DialogCancelClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only reads the activity's static field; the value is not used.
        int defaultResult = Activity_Permission.defaultResult;
        // Unlike dismiss(), cancel() also runs any cancel listener set on the dialog.
        dialog.cancel();
    }
}
