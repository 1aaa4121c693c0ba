/*
 * Starts a save of the playing video unless the target file already exists. The file name and
 * source come from the shared AppState statics; the source picks one of two subfolders under
 * Download/Video Downloader in external storage, and the activity's downloadFile does the
 * transfer.
 */
package app.listeners;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import app.video.downloader.core.common.utils.AppState;

import com.video.downloader.status.downloader.activity.Activity_VideoPlay;

import java.io.File;

public final class DownloadClickListener implements View.OnClickListener {
    public final Activity_VideoPlay activity;
    public final String path;

    public DownloadClickListener(Activity_VideoPlay activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        Activity_VideoPlay context = this.activity;
        String path = this.path;

        // A null file name leaves nothing to check or save, so only an error toast is shown.
        if (AppState.fileName != null) {

            // Here "fb".equals tolerates a null source and falls to the other folder, so the
            // existence check runs for any source.
            if (new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Video Downloader/"
                    + ("fb".equals(AppState.source) ? "Facebook_Saver/" : "Insta_Saver/") + AppState.fileName).exists()) {
                Toast.makeText(context, "Already Downloaded", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // Source "fb" saves under Facebook_Saver, and any other value saves under
                    // Insta_Saver. A null source throws here and is caught, so no download
                    // starts.
                    if (AppState.source.equals("fb")) {
                        context.downloadFile(path, Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Video Downloader/Facebook_Saver", AppState.fileName);
                    } else {
                        context.downloadFile(path, Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Video Downloader/Insta_Saver", AppState.fileName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
        }

    }
}
