/*
 * Click handler that closes the favourites fragment by calling finish_fragment on the hosting
 * activity.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.activity.Home_Activity;
import com.video.downloader.status.downloader.ad_text.fragments.Favourite_Fragment;

public final class FinishFavouriteClick implements View.OnClickListener {
    public final Favourite_Fragment fragment;

    /**
     * The cast requires the fragment to be attached to a Home_Activity; any other host fails with
     * a ClassCastException.
     */
    @Override
    public final void onClick(View view) {
        ((Home_Activity) fragment.getActivity()).finish_fragment();
    }

    public FinishFavouriteClick(Favourite_Fragment fragment) {
        this.fragment = fragment;
    }
}
