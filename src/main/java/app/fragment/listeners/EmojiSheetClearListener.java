/*
 * Clears the EmojiSheet_Fragment's editText contents when the attached view is long-pressed.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.EmojiSheet_Fragment;

public final class EmojiSheetClearListener implements View.OnLongClickListener {
    public final EmojiSheet_Fragment fragment;

    public EmojiSheetClearListener(final EmojiSheet_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(final View view) {
        this.fragment.editText.getText().clear();
        // False tells the view the long press was not consumed.
        return false;
    }
}
