package app.ui.listeners;

import com.video.downloader.status.downloader.fragments.Fragment_Instagram$2;

/**
 * This class only holds the given Fragment_Instagram$2 instance.
 */
public final class InstagramSubFragmentHolder {
    public final Fragment_Instagram$2 listener;

    public InstagramSubFragmentHolder(Fragment_Instagram$2 fragment_Instagram$2) {
        this.listener = fragment_Instagram$2;
    }
}
