/*
 * Shared, stateless dialog button handler that only dismisses the dialog it was pressed in;
 * DeleteConfirmListener uses its single INSTANCE as the no button.
 */
package app.listeners;

import android.content.DialogInterface;

import com.video.downloader.status.downloader.activity.ActivityShowImage;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ActivityShowImage activityShowImage = ActivityShowImage.activityShowImage;
        dialogInterface.dismiss();
    }
}
