/*
 * Dialog button handler that cancels the dialog and then calls Activity_Permission.openSettings
 * with the activity given to the constructor.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.video.downloader.status.downloader.activity.Activity_Permission;

public final class PermissionSettingsClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        // Only reads the activity's static field; the value is not used.
        int defaultResult = Activity_Permission.defaultResult;
        // Cancelling comes before openSettings, so the dialog is closed before the settings call
        // starts, whichever button index arrives.
        dialog.cancel();
        Activity_Permission.openSettings(activity);
    }

    public PermissionSettingsClickListener(Activity activity) {
        this.activity = activity;
    }
}
