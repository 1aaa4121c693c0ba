/*
 * Shared no-op start-or-resume callback; StoryAdapter passes INSTANCE to every download, so these
 * events do nothing.
 */
package app.status.click;

import com.downloader.OnStartOrResumeListener;

public final class EmptyStartListener implements OnStartOrResumeListener {
    public static final EmptyStartListener INSTANCE;

    static {
        INSTANCE = new EmptyStartListener();
    }

    @Override
    public final void onStartOrResume() {
    }
}
