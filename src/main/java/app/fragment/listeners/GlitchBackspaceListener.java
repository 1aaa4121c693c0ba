/*
 * Removes the last char of Giltch_Fragment's mFieldTestText on click, wherever the cursor is.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.Giltch_Fragment;

public final class GlitchBackspaceListener implements View.OnClickListener {
    public final Giltch_Fragment fragment;

    public GlitchBackspaceListener(final Giltch_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int length = this.fragment.mFieldTestText.getText().length();
        if (length > 0) {
            // One UTF-16 unit goes: length 5 deletes range 4 to 5. The check above skips empty
            // text, where start would be -1.
            this.fragment.mFieldTestText.getText().delete(length - 1, length);
        }
    }
}
