/*
 * Wipes Giltch_Fragment's mFieldTestText on a long press of the view it is attached to.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.Giltch_Fragment;

public final class GlitchClearListener implements View.OnLongClickListener {
    public final Giltch_Fragment fragment;

    public GlitchClearListener(final Giltch_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(final View view) {
        this.fragment.mFieldTestText.getText().clear();
        // False leaves the long press unconsumed.
        return false;
    }
}
