/*
 * Click handler that closes the fragment's mAlertdialog only when the activity is still running
 * and the dialog exists and is showing.
 */
package app.ui.listeners;

import android.view.View;

import com.video.downloader.status.downloader.fragments.Fragment_Facebook;

public final class FacebookAlertDismissClickListener implements View.OnClickListener {
    public final Fragment_Facebook fragment;

    public FacebookAlertDismissClickListener(Fragment_Facebook fragment_Facebook) {
        this.fragment = fragment_Facebook;
    }

    @Override
    public final void onClick(View view) {
        Fragment_Facebook fragment_Facebook = this.fragment;
        // getActivity() is null once the fragment is detached; that exception, like any from
        // dismiss, is caught and printed, so the click then does nothing.
        try {
            if (!fragment_Facebook.getActivity().isFinishing() && fragment_Facebook.mAlertdialog != null && fragment_Facebook.mAlertdialog.isShowing()) {
                fragment_Facebook.mAlertdialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
