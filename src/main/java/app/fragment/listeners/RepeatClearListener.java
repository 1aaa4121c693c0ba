/*
 * Clears Repeat_Fragment's mEdtInput on a long press of the attached view.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.Repeat_Fragment;

public final class RepeatClearListener implements View.OnLongClickListener {
    public final Repeat_Fragment fragment;

    public RepeatClearListener(final Repeat_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(final View view) {
        this.fragment.mEdtInput.getText().clear();
        // False marks the long press as not consumed.
        return false;
    }
}
