/*
 * Key listener for a Fragment_Facebook dialog: back dismisses the dialog and clears mCheck while
 * the activity is alive; all other keys return false and get the dialog's normal handling.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.video.downloader.status.downloader.fragments.Fragment_Facebook;

public final class FacebookKeyListener implements DialogInterface.OnKeyListener {
    public final Fragment_Facebook fragment;
    public final Dialog dialog;

    public FacebookKeyListener(Fragment_Facebook fragment_Facebook, Dialog dialog) {
        this.fragment = fragment_Facebook;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        Fragment_Facebook fragment_Facebook = this.fragment;
        Dialog dialog = this.dialog;
        // Back is always consumed, even when the activity is finishing or the lookup throws.
        if (i == KeyEvent.KEYCODE_BACK) {
            try {
                if (!fragment_Facebook.getActivity().isFinishing()) {
                    dialog.dismiss();
                    // The flag is cleared directly as well, so it resets even when no dismiss
                    // listener is set on the dialog.
                    fragment_Facebook.mCheck = false;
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
