/*
 * On click, shows a modal dialog asking the user to confirm a delete. The yes button passes the
 * dialog and button index to ActivityShowImage.deleteStatus, and the no button only closes the
 * dialog.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.activity.ActivityShowImage;

import java.util.Objects;

public final class DeleteConfirmListener implements View.OnClickListener {
    public final ActivityShowImage activity;

    public DeleteConfirmListener(ActivityShowImage activityShowImage) {
        this.activity = activityShowImage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityShowImage activityShowImage = this.activity;
        Objects.requireNonNull(activityShowImage);
        AlertDialog.Builder builder = new AlertDialog.Builder(activityShowImage);
        builder.setMessage("Are you sure want to delete ?");
        builder.setPositiveButton(R.string.yes, (dialogInterface, i) -> activityShowImage.deleteStatus(dialogInterface, i));
        DismissClickListener dismissClickListener = DismissClickListener.INSTANCE;
        builder.setNegativeButton("No", dismissClickListener);
        // The dialog cannot be cancelled, so back or a touch outside does not close it; the user
        // must press one of the two buttons.
        builder.setCancelable(false);
        builder.show();
    }
}
