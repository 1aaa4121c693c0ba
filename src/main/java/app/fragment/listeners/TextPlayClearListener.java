/*
 * Clears TextPlay_Fragment's mEdtInputText when the attached view is long-pressed.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.TextPlay_Fragment;

public final class TextPlayClearListener implements View.OnLongClickListener {
    public final TextPlay_Fragment fragment;

    public TextPlayClearListener(final TextPlay_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(final View view) {
        this.fragment.mEdtInputText.getText().clear();
        // False reports the long press to the view as not consumed.
        return false;
    }
}
