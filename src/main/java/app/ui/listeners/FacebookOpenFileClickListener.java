/*
 * Click handler that opens the file at Fragment_Facebook.mVideopath: the in-app player for video,
 * an outside app through a content URI for audio, and the image viewer for anything else. An empty
 * path does nothing, and a path whose file is gone shows a toast instead.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.video.downloader.status.downloader.activity.Activity_VideoPlay;
import com.video.downloader.status.downloader.activity.Activity_ViewImage;
import com.video.downloader.status.downloader.fragments.Fragment_Facebook;

import java.io.File;

public final class FacebookOpenFileClickListener implements View.OnClickListener {
    public final Fragment_Facebook fragment;

    public FacebookOpenFileClickListener(Fragment_Facebook fragment_Facebook) {
        this.fragment = fragment_Facebook;
    }

    @Override
    public final void onClick(View view) {
        Fragment_Facebook fragment_Facebook = this.fragment;
        if (!fragment_Facebook.mVideopath.equals("")) {
            Intent intent;
            if (new File(fragment_Facebook.mVideopath).exists()) {
                String str;
                // The type is chosen by substring, not extension, and ".mp4" is tested first, so
                // "a.mp4.mp3" goes to the player.
                if (fragment_Facebook.mVideopath.contains(".mp4")) {
                    intent = new Intent(fragment_Facebook.mContext, Activity_VideoPlay.class);
                    str = "path";
                    intent.putExtra(str, fragment_Facebook.mVideopath);
                } else if (fragment_Facebook.mVideopath.contains(".mp3")) {
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // getUriForFile needs the authority to match a declared FileProvider and the
                    // file to lie in its configured paths; otherwise it throws
                    // IllegalArgumentException.
                    intent.setDataAndType(FileProvider.getUriForFile(fragment_Facebook.mContext, fragment_Facebook.getActivity().getPackageName() + ".provider", new File(fragment_Facebook.mVideopath)), "audio/*");
                    // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    intent = new Intent(fragment_Facebook.mContext, Activity_ViewImage.class);
                    str = "path";
                    intent.putExtra(str, fragment_Facebook.mVideopath);
                    str = "check";
                    // Both the player and the viewer receive the local path under "path"; the
                    // viewer also gets "check" set to "wp".
                    intent.putExtra(str, "wp");
                }
                fragment_Facebook.startActivity(intent);
                return;
            }
            Toast.makeText(fragment_Facebook.mContext, "Data Deleted.", Toast.LENGTH_SHORT).show();
        }
    }
}
