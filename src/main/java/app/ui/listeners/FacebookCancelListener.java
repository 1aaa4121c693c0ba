/*
 * A do-nothing cancel callback for a download request; the shared INSTANCE can be passed wherever
 * the downloader asks for one.
 */
package app.ui.listeners;

import com.downloader.OnCancelListener;

public final class FacebookCancelListener implements OnCancelListener {

    /**
     * Shared instance that holds no state. The callback has no effect.
     */
    public static final FacebookCancelListener INSTANCE = new FacebookCancelListener();

    @Override
    public void onCancel() {
    }
}
