/*
 * Dialog button handler that logs out: it resets the stored login flag and empties the "Cookies",
 * "csrf", "session_id" and "user_id" strings, then switches Fragment_Instagram's views to the
 * logged-out layout and cancels the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.fragments.Fragment_Instagram;

import app.video.downloader.core.common.utils.AppPreferencesHolder;

public final class InstagramLogoutClickListener implements DialogInterface.OnClickListener {
    public final Fragment_Instagram fragment;

    public InstagramLogoutClickListener(Fragment_Instagram fragment_Instagram) {
        this.fragment = fragment_Instagram;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Fragment_Instagram fragment_Instagram = this.fragment;
        // Each write is a separate apply(); apply updates the in-memory values at once and writes
        // to disk in the background, so the read below already sees the new flag.
        AppPreferencesHolder.getInstance(fragment_Instagram.mContext).preferences.edit().putBoolean("IsInstaLogin", false).apply();
        AppPreferencesHolder.getInstance(fragment_Instagram.mContext).preferences.edit().putString("Cookies", "").apply();
        AppPreferencesHolder.getInstance(fragment_Instagram.mContext).preferences.edit().putString("csrf", "").apply();
        AppPreferencesHolder.getInstance(fragment_Instagram.mContext).preferences.edit().putString("session_id", "").apply();
        AppPreferencesHolder.getInstance(fragment_Instagram.mContext).preferences.edit().putString("user_id", "").apply();
        // The flag was just set to false, so unless something else writes it in between, the else
        // branch runs.
        if (AppPreferencesHolder.getInstance(fragment_Instagram.mContext).preferences.getBoolean("IsInstaLogin", false)) {
            fragment_Instagram.LoginSwitch.setChecked(true);
        } else {
            fragment_Instagram.LoginSwitch.setChecked(false);
            // The lists hide and the login panel shows.
            fragment_Instagram.RecyclerUserList.setVisibility(View.GONE);
            fragment_Instagram.RecyclerStories.setVisibility(View.GONE);
            fragment_Instagram.mTxtViewStories.setText(fragment_Instagram.mContext.getResources().getText(R.string.view_stories));
            fragment_Instagram.mLlogin.setVisibility(View.VISIBLE);
        }
        // cancel() also dismisses the dialog and runs its dismiss listener.
        dialogInterface.cancel();
    }
}
