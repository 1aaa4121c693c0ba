/*
 * Empties the Decoration_Fragment's input text on a long press of the view it is set on.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.Decoration_Fragment;

public final class DecorationClearListener implements View.OnLongClickListener {
    public final Decoration_Fragment fragment;

    public DecorationClearListener(final Decoration_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(final View view) {
        this.fragment.editText.getText().clear();
        // False leaves the long press unconsumed.
        return false;
    }
}
