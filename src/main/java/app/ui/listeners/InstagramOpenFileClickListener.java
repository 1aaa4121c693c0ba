/*
 * Click handler that opens the file at Fragment_Instagram.mVideopath: Activity_VideoPlay for paths
 * containing ".mp4", Activity_ViewImage for all others, each with the path under "path". An empty
 * path does nothing, and a missing file shows a toast.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.video.downloader.status.downloader.activity.Activity_VideoPlay;
import com.video.downloader.status.downloader.activity.Activity_ViewImage;
import com.video.downloader.status.downloader.fragments.Fragment_Instagram;

import java.io.File;

public final class InstagramOpenFileClickListener implements View.OnClickListener {
    public final Fragment_Instagram fragment;

    public InstagramOpenFileClickListener(Fragment_Instagram fragment_Instagram) {
        this.fragment = fragment_Instagram;
    }

    @Override
    public final void onClick(View view) {
        Fragment_Instagram fragment_Instagram = this.fragment;
        if (!fragment_Instagram.mVideopath.equals("")) {
            String str;
            Intent intent;
            if (new File(fragment_Instagram.mVideopath).exists()) {
                // This is a substring match, so ".mp4" anywhere in the path selects the player;
                // any other file, ".mp3" included, goes to the image viewer.
                if (fragment_Instagram.mVideopath.contains(".mp4")) {
                    intent = new Intent(fragment_Instagram.mContext, Activity_VideoPlay.class);
                    str = "path";
                    intent.putExtra(str, fragment_Instagram.mVideopath);
                } else {
                    intent = new Intent(fragment_Instagram.mContext, Activity_ViewImage.class);
                    String str2 = "path";
                    intent.putExtra(str2, fragment_Instagram.mVideopath);
                    str2 = "check";
                    // The viewer also receives "check" set to "wp".
                    intent.putExtra(str2, "wp");
                }
                fragment_Instagram.startActivity(intent);
                return;
            }
            Toast.makeText(fragment_Instagram.mContext, "Data Deleted.", Toast.LENGTH_SHORT).show();
        }
    }
}
