package app.listeners;

import com.downloader.OnPauseListener;

public final class VideoPauseListener implements OnPauseListener {

    /**
     * Shared instance that holds no state. The callback has no effect.
     */
    public static final VideoPauseListener instance = new VideoPauseListener();

    @Override
    public void onPause() {
    }
}
