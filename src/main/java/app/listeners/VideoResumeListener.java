package app.listeners;

import com.downloader.OnStartOrResumeListener;
import com.video.downloader.status.downloader.activity.Activity_VideoPlay;

public final class VideoResumeListener implements OnStartOrResumeListener {


    /**
     * Shared instance that holds no state. The callback has no effect beyond reading a static
     * field.
     */
    public static final VideoResumeListener instance = new VideoResumeListener();

    @Override
    public void onStartOrResume() {
        // Reads the static field only; the value is not used.
        int marker = Activity_VideoPlay.playerMarker;
    }
}
