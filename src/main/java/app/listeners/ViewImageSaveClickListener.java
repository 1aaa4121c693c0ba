package app.listeners;

import android.os.Environment;
import android.view.View;

import app.video.downloader.core.common.utils.AppState;

import com.video.downloader.status.downloader.activity.Activity_ViewImage;

public final class ViewImageSaveClickListener implements View.OnClickListener {
    public final Activity_ViewImage activity;

    @Override
    public final void onClick(View view) {
        Activity_ViewImage activity = this.activity;
        // Hands downloadFile the image path, a folder under external storage at Download/Video
        // Downloader/Insta_Saver, and the shared AppState file name.
        activity.downloadFile(activity.mImgPath, Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Video Downloader/Insta_Saver", AppState.fileName);
    }

    public ViewImageSaveClickListener(Activity_ViewImage activityViewImage) {
        this.activity = activityViewImage;
    }
}
