/*
 * Runs once the video is ready. It dismisses the loading dialog, seeks to the activity's saved
 * position and plays only when that position is 0.
 */
package app.sollerex.listener;

import android.media.MediaPlayer;

import com.video.downloader.status.downloader.wclearcatch.Activity_VideoView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Activity_VideoView activity;

    public VideoPreparedListener(Activity_VideoView activity_VideoView) {
        this.activity = activity_VideoView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        Activity_VideoView activity_VideoView = this.activity;
        activity_VideoView.progressDialog.dismiss();
        activity_VideoView.videoView.seekTo(activity_VideoView.position);
        // Starting from 0 plays at once, while a nonzero position such as 5000 ms is restored but
        // left paused.
        if (activity_VideoView.position == 0) {
            activity_VideoView.videoView.start();
        } else {
            activity_VideoView.videoView.pause();
        }
    }
}
