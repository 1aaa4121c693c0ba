/*
 * Empties ProName_Fragment's editText on a long press.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.ProName_Fragment;

public final class ProNameClearListener implements View.OnLongClickListener {
    public final ProName_Fragment fragment;

    public ProNameClearListener(final ProName_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(final View view) {
        this.fragment.editText.getText().clear();
        // False leaves the long press unconsumed, so the view's own long-press handling still
        // applies.
        return false;
    }
}
