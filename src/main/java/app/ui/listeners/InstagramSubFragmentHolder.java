package app.ui.listeners;

import com.video.downloader.status.downloader.fragments.Fragment_Instagram;

/**
 * This class only holds the given Fragment_Instagram instance.
 */
public final class InstagramSubFragmentHolder {
    public final Fragment_Instagram fragment;

    public InstagramSubFragmentHolder(Fragment_Instagram fragment_Instagram) {
        this.fragment = fragment_Instagram;
    }
}
