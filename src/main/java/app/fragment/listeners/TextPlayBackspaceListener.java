/*
 * Removes the trailing char of TextPlay_Fragment's mEdtInputText on click, independent of the
 * cursor.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.TextPlay_Fragment;

public final class TextPlayBackspaceListener implements View.OnClickListener {
    public final TextPlay_Fragment fragment;

    public TextPlayBackspaceListener(final TextPlay_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int length = this.fragment.mEdtInputText.getText().length();
        // Skips empty text so delete is never called with start -1; for "hi" the call removes "i".
        if (length > 0) {
            this.fragment.mEdtInputText.getText().delete(length - 1, length);
        }
    }
}
