package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.Font_Fragment;

public final class BackspaceFontClick implements View.OnClickListener {
    public final Font_Fragment fragment;

    @Override
    public final void onClick(View view) {
        int length = fragment.editText.getText().length();
        // Deletes only the last code point, wherever the cursor is. The length check leaves empty
        // text untouched.
        if (length > 0) {
            fragment.editText.getText().delete(Character.offsetByCodePoints(fragment.editText.getText(), length, -1), length);
        }
    }

    public BackspaceFontClick(Font_Fragment fragment) {
        this.fragment = fragment;
    }
}
