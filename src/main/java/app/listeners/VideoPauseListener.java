package app.listeners;

import com.downloader.OnPauseListener;
import com.video.downloader.status.downloader.activity.Activity_VideoPlay;

public final class VideoPauseListener implements OnPauseListener {

    /**
     * Shared instance that holds no state. The callback has no effect beyond reading a static
     * field.
     */
    public static final VideoPauseListener instance = new VideoPauseListener();

    @Override
    public void onPause() {
        // Reads the static field only; the value is not used.
        int marker = Activity_VideoPlay.playerMarker;
    }
}
