package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.EmojiSheet_Fragment;

public final class EmojiSheetBackspaceListener implements View.OnClickListener {
    public final EmojiSheet_Fragment fragment;

    public EmojiSheetBackspaceListener(final EmojiSheet_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int length = this.fragment.editText.getText().length();
        if (length > 0) {
            // Removes the last code point regardless of the cursor. The guard skips delete when the text
            // is empty, where start would be -1.
            this.fragment.editText.getText().delete(Character.offsetByCodePoints(this.fragment.editText.getText(), length, -1), length);
        }
    }
}
