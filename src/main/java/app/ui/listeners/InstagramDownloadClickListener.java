/*
 * Click handler driven by the "IsInstaLogin" preference: when it is true it asks for confirmation
 * in a dialog whose yes button runs InstagramLogoutClickListener, otherwise it opens
 * Activity_Login for a result.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.activity.Activity_Login;
import com.video.downloader.status.downloader.fragments.Fragment_Instagram;

import app.video.downloader.core.common.utils.AppPreferencesHolder;

public final class InstagramDownloadClickListener implements View.OnClickListener {
    public final Fragment_Instagram fragment;

    public InstagramDownloadClickListener(Fragment_Instagram fragment_Instagram) {
        this.fragment = fragment_Instagram;
    }

    @Override
    public final void onClick(View view) {
        Fragment_Instagram fragment_Instagram = this.fragment;
        // A missing preference counts as false, so a fresh install goes straight to the login
        // screen.
        if (AppPreferencesHolder.getInstance(fragment_Instagram.mContext).preferences.getBoolean("IsInstaLogin", false)) {
            // The cancel button uses the shared CancelDialogClickListener, which only cancels.
            AlertDialog create = new AlertDialog.Builder(fragment_Instagram.mContext).setPositiveButton(fragment_Instagram.getResources().getString(R.string.yes), new InstagramLogoutClickListener(fragment_Instagram)).setNegativeButton(fragment_Instagram.getResources().getString(R.string.cancel), CancelDialogClickListener.instance).create();
            create.setTitle(fragment_Instagram.getResources().getString(R.string.do_u_want_to_download_media_from_pvt));
            try {
                // The dialog is shown only while the activity is alive; a detached fragment's null
                // activity throws here and is caught.
                if (!fragment_Instagram.getActivity().isFinishing()) {
                    create.show();
                    return;
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Request code 100 matches InstagramLoginClickListener, so both results reach the
        // fragment's onActivityResult under the same code.
        fragment_Instagram.startActivityForResult(new Intent(fragment_Instagram.mContext, Activity_Login.class), 100);
    }
}
