/*
 * A do-nothing pause callback for a download request; the shared INSTANCE fills the downloader's
 * listener slot.
 */
package app.ui.listeners;

import com.downloader.OnPauseListener;

public final class FacebookPauseListener implements OnPauseListener {

    /**
     * Shared instance that holds no state. The callback has no effect.
     */
    public static final FacebookPauseListener INSTANCE = new FacebookPauseListener();

    @Override
    public void onPause() {
    }
}
