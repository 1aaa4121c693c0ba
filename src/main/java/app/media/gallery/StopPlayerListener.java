/*
 * Closes the audio dialog by releasing the MediaPlayer, removing the pending SeekBarUpdater
 * callback from the shared Handler and dismissing the dialog. It serves the close button and,
 * through the dialog's cancel listener, the back key.
 */
package app.media.gallery;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

public final class StopPlayerListener implements View.OnClickListener {
    public final MediaPlayer player;
    public final Handler handler;
    public final Runnable callback;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        MediaPlayer mediaPlayer = this.player;
        Handler handler = this.handler;
        Runnable runnable = this.callback;
        AlertDialog alertDialog = this.dialog;
        // The player is released and updates are stopped, whether playing or paused.
        mediaPlayer.release();
        // All three steps run in one main-thread call, so no queued update can read the released
        // player in between.
        handler.removeCallbacks(runnable);
        alertDialog.dismiss();
    }

    public StopPlayerListener(MediaPlayer mediaPlayer, Handler handler, Runnable runnable, AlertDialog alertDialog) {
        this.player = mediaPlayer;
        this.handler = handler;
        this.callback = runnable;
        this.dialog = alertDialog;
    }
}
