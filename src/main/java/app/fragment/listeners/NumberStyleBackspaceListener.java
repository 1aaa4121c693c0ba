/*
 * Deletes the final char of NumberStyle_Fragment's minputtext on each click, ignoring the cursor
 * position.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.NumberStyle_Fragment;

public final class NumberStyleBackspaceListener implements View.OnClickListener {
    public final NumberStyle_Fragment fragment;

    public NumberStyleBackspaceListener(final NumberStyle_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int length = this.fragment.minputtext.getText().length();
        // Empty text is skipped, since delete(-1, 0) would be out of range; for "abc" the call
        // below removes "c".
        if (length > 0) {
            this.fragment.minputtext.getText().delete(length - 1, length);
        }
    }
}
