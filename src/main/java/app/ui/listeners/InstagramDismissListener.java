/*
 * Dismiss listener that sets Fragment_Instagram.mCheck back to false whenever its dialog closes,
 * whether by button, back key or code.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.video.downloader.status.downloader.fragments.Fragment_Instagram;

public final class InstagramDismissListener implements DialogInterface.OnDismissListener {
    public final Fragment_Instagram fragment;

    public InstagramDismissListener(Fragment_Instagram fragment_Instagram) {
        this.fragment = fragment_Instagram;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.mCheck = false;
    }
}
