/*
 * Trims the last char from ProName_Fragment's editText on click, regardless of where the cursor
 * sits.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.ProName_Fragment;

public final class ProNameBackspaceListener implements View.OnClickListener {
    public final ProName_Fragment fragment;

    public ProNameBackspaceListener(final ProName_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int length = this.fragment.editText.getText().length();
        if (length > 0) {
            // Removes the range length-1 to length, which is one UTF-16 unit; the guard keeps
            // empty text from reaching it.
            this.fragment.editText.getText().delete(length - 1, length);
        }
    }
}
