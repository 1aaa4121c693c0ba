/*
 * Lets the user seek the audio dialog's MediaPlayer by dragging the seek bar. Only progress
 * changes are handled; the touch start and stop callbacks do nothing.
 */
package app.media.gallery;

import android.media.MediaPlayer;
import android.widget.SeekBar;

public class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final MediaPlayer player;

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MediaPlayer mediaPlayer = this.player;
        // Updates that SeekBarUpdater sets in code arrive with fromUser false and are skipped, so
        // the bar's own refresh never seeks the player.
        if (mediaPlayer == null || !fromUser) {
            return;
        }
        mediaPlayer.seekTo(progress);
    }

    public SeekBarChangeListener(DocumentAdapter adapter, MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }
}
