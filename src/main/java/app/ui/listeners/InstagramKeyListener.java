/*
 * Key listener for a Fragment_Instagram dialog: back dismisses it and clears mCheck while the
 * activity is alive; other keys return false, so the dialog handles them as usual.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.video.downloader.status.downloader.fragments.Fragment_Instagram;

public final class InstagramKeyListener implements DialogInterface.OnKeyListener {
    public final Fragment_Instagram fragment;
    public final Dialog dialog;

    public InstagramKeyListener(Fragment_Instagram fragment_Instagram, Dialog dialog) {
        this.fragment = fragment_Instagram;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        Fragment_Instagram fragment_Instagram = this.fragment;
        Dialog dialog = this.dialog;
        // Back is always consumed, even when the activity is finishing or the lookup throws.
        if (i == KeyEvent.KEYCODE_BACK) {
            try {
                if (!fragment_Instagram.getActivity().isFinishing()) {
                    dialog.dismiss();
                    // Clearing the flag directly means it resets even when no dismiss listener is
                    // set on the dialog.
                    fragment_Instagram.mCheck = false;
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }
        return false;
    }
}
