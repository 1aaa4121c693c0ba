package app.listeners;

import com.downloader.OnStartOrResumeListener;

public final class VideoResumeListener implements OnStartOrResumeListener {


    /**
     * Shared instance that holds no state. The callback has no effect.
     */
    public static final VideoResumeListener instance = new VideoResumeListener();

    @Override
    public void onStartOrResume() {
    }
}
