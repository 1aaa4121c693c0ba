package app.listeners;

import com.downloader.OnPauseListener;
import com.video.downloader.status.downloader.activity.Activity_ViewImage;

/**
 * Holds no state, so one shared instance serves as the pause callback for every download.
 */
public final class ViewImagePauseListener implements OnPauseListener {
    public static final ViewImagePauseListener instance = new ViewImagePauseListener();

    @Override
    public final void onPause() {
        // Only reads the activity's static field; the value is not used.
        int defaultValue = Activity_ViewImage.DEFAULT_VALUE;
    }
}
