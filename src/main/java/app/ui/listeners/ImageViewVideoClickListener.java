/*
 * Click handler that forwards Fragment_ImageView.mUrl to the fragment's mVideoClick callback only
 * when the MIME type found for that URL contains "video"; for other types the click is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.video.downloader.status.downloader.fragments.Fragment_ImageView;

public final class ImageViewVideoClickListener implements View.OnClickListener {
    public final Fragment_ImageView imageFragment;

    public ImageViewVideoClickListener(Fragment_ImageView fragment_ImageView) {
        this.imageFragment = fragment_ImageView;
    }

    @Override
    public final void onClick(View view) {
        Fragment_ImageView fragment_ImageView = this.imageFragment;
        if (Fragment_ImageView.getMimeType(fragment_ImageView.mUrl).contains("video")) {
            fragment_ImageView.mVideoClick.onItemClick(fragment_ImageView.mUrl);
        }
    }
}
