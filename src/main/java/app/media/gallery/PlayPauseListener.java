/*
 * Toggles playback of the audio dialog's shared MediaPlayer and swaps the button icon to match.
 */
package app.media.gallery;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.video.downloader.status.downloader.R;

public final class PlayPauseListener implements View.OnClickListener {
    public final MediaPlayer player;
    public final ImageView playPauseButton;

    @Override
    public final void onClick(View view) {
        MediaPlayer mediaPlayer = this.player;
        ImageView imageView = this.playPauseButton;
        // The icon shows the next action: after a pause it shows img_play, and after a start it
        // shows img_pause.
        int i = R.drawable.img_play;
        // After playback completes, isPlaying is false, so a click starts the player again.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
            i = R.drawable.img_pause;
        }
        imageView.setImageResource(i);
    }

    public PlayPauseListener(MediaPlayer mediaPlayer, ImageView imageView) {
        this.player = mediaPlayer;
        this.playPauseButton = imageView;
    }
}
