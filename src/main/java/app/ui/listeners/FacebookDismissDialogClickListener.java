/*
 * Click handler that only dismisses the fragment's ad_downloadDialog; there are no checks, so that
 * field must be set before this view can be clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.video.downloader.status.downloader.fragments.Fragment_Facebook;

public final class FacebookDismissDialogClickListener implements View.OnClickListener {
    public final Fragment_Facebook fragment;

    public FacebookDismissDialogClickListener(Fragment_Facebook fragment_Facebook) {
        this.fragment = fragment_Facebook;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.ad_downloadDialog.dismiss();
    }
}
