/*
 * Shared no-op pause callback; StoryAdapter passes INSTANCE to every download so pauses are
 * ignored.
 */
package app.status.click;

import com.downloader.OnPauseListener;

public final class EmptyPauseListener implements OnPauseListener {
    public static final EmptyPauseListener INSTANCE;

    static {
        INSTANCE = new EmptyPauseListener();
    }

    @Override
    public final void onPause() {
    }
}
