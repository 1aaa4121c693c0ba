/*
 * Clears NumberStyle_Fragment's minputtext when the attached view is long-pressed.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.NumberStyle_Fragment;

public final class NumberStyleClearListener implements View.OnLongClickListener {
    public final NumberStyle_Fragment fragment;

    public NumberStyleClearListener(final NumberStyle_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(final View view) {
        this.fragment.minputtext.getText().clear();
        // Returning false reports the long press as not consumed, so the view keeps its default
        // handling.
        return false;
    }
}
