/*
 * Backspace button handler for the emoji fragment's input field. Each click removes the final
 * character of the text, whatever the cursor position.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.Emoji_Fragment;

public final class BackspaceEmojiClick implements View.OnClickListener {
    public final Emoji_Fragment fragment;

    @Override
    public final void onClick(View view) {
        int length = fragment.mEdtInputEditText.getText().length();
        // The length check leaves empty text unchanged, so delete never gets a negative start.
        if (length > 0) {
            fragment.mEdtInputEditText.getText().delete(length - 1, length);
        }
    }

    public BackspaceEmojiClick(Emoji_Fragment fragment) {
        this.fragment = fragment;
    }
}
