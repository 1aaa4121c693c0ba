/*
 * Dismiss listener that sets Fragment_Facebook.mCheck back to false whenever its dialog closes,
 * whether by button, back key or code.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.video.downloader.status.downloader.fragments.Fragment_Facebook;

public final class FacebookDismissListener implements DialogInterface.OnDismissListener {
    public final Fragment_Facebook fragment;

    public FacebookDismissListener(Fragment_Facebook fragment_Facebook) {
        this.fragment = fragment_Facebook;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.mCheck = false;
    }
}
