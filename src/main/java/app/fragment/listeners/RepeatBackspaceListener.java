/*
 * Drops the last char of Repeat_Fragment's mEdtInput on click, always from the end rather than at
 * the cursor.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.Repeat_Fragment;

public final class RepeatBackspaceListener implements View.OnClickListener {
    public final Repeat_Fragment fragment;

    public RepeatBackspaceListener(final Repeat_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int length = this.fragment.mEdtInput.getText().length();
        // Guards against empty text; with length 1 the delete below empties the field.
        if (length > 0) {
            this.fragment.mEdtInput.getText().delete(length - 1, length);
        }
    }
}
