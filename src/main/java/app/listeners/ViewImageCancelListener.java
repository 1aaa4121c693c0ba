package app.listeners;

import android.widget.Toast;

import com.downloader.OnCancelListener;
import com.video.downloader.status.downloader.activity.Activity_ViewImage;

/**
 * Download cancel callback for the image viewer. It only reports cancellation as a failure toast.
 */
public final class ViewImageCancelListener implements OnCancelListener {
    public final Activity_ViewImage activity;

    public ViewImageCancelListener(Activity_ViewImage activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        Activity_ViewImage context = this.activity;

        Toast.makeText(context, "Download Failed...", Toast.LENGTH_SHORT).show();

    }
}
