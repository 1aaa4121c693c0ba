package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.Decoration_Fragment;

public final class DecorationBackspaceListener implements View.OnClickListener {
    public final Decoration_Fragment fragment;

    public DecorationBackspaceListener(final Decoration_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Removes the last code point whatever the cursor position is. The length check keeps empty text
        // from calling delete(-1, 0).
        final int length = this.fragment.editText.getText().length();
        if (length > 0) {
            this.fragment.editText.getText().delete(Character.offsetByCodePoints(this.fragment.editText.getText(), length, -1), length);
        }
    }
}
