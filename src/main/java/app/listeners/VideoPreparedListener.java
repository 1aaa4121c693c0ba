/*
 * Media player callback that, once the player reports it is prepared, tells the held
 * ActivityShowImage to set up its progress display through setVideoProgress.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.video.downloader.status.downloader.activity.ActivityShowImage;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ActivityShowImage activity;

    public VideoPreparedListener(ActivityShowImage activity) {
        this.activity = activity;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.activity.setVideoProgress();
    }
}
