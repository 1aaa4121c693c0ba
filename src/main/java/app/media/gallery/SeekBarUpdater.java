/*
 * Keeps the seek bar in step with playback by copying the player's position into it and reposting
 * itself on the same Handler every 100 ms.
 */
package app.media.gallery;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.SeekBar;

public class SeekBarUpdater implements Runnable {
    public final SeekBar seekBar;
    public final MediaPlayer player;
    public final Handler handler;

    public SeekBarUpdater(DocumentAdapter adapter, SeekBar seekBar, MediaPlayer mediaPlayer, Handler handler) {
        this.seekBar = seekBar;
        this.player = mediaPlayer;
        this.handler = handler;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.seekBar.setProgress(this.player.getCurrentPosition());
        // Because it reposts itself, it keeps running until StopPlayerListener removes it from the
        // handler.
        this.handler.postDelayed(this, 100L);
    }
}
