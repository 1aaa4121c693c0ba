package app.listeners;

import com.downloader.OnStartOrResumeListener;
import com.video.downloader.status.downloader.activity.Activity_ViewImage;

/**
 * Holds no state, so one shared instance serves as the start or resume callback for every
 * download.
 */
public final class ViewImageResumeListener implements OnStartOrResumeListener {
    public static final ViewImageResumeListener instance = new ViewImageResumeListener();

    @Override
    public final void onStartOrResume() {
        // Only reads the activity's static field; the value is not used.
        int defaultValue = Activity_ViewImage.DEFAULT_VALUE;
    }
}
