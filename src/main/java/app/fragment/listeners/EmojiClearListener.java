/*
 * Clears the Emoji_Fragment's mEdtInputEditText text on a long press.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.Emoji_Fragment;

public final class EmojiClearListener implements View.OnLongClickListener {
    public final Emoji_Fragment fragment;

    public EmojiClearListener(final Emoji_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(final View view) {
        this.fragment.mEdtInputEditText.getText().clear();
        // Returning false reports the long press to the view as not consumed.
        return false;
    }
}
