/*
 * Asks the view whether it is playing on each click, so the icon follows the player even if
 * playback changed elsewhere.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.activity.ActivityShowImage;

/**
 * Toggles playback of the activity's videoView and swaps the button icon to match.
 */
public final class ShowImagePlayPauseListener implements View.OnClickListener {
    public final ActivityShowImage activity;

    public ShowImagePlayPauseListener(ActivityShowImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        ActivityShowImage context = this.activity;
        if (context.videoView.isPlaying()) {
            context.videoView.pause();
            // The icon shows what the next tap will do: play while paused.
            context.mImgPause.setImageResource(R.drawable.ic_play_circle_filled_black_24dp);
        } else {
            // start resumes from the paused position when the video was paused before, and the
            // icon switches to pause.
            context.videoView.start();
            context.mImgPause.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp);
        }
    }
}
