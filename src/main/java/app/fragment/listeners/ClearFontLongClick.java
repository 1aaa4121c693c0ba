/*
 * Long-press handler that empties the font fragment's edit text in one step.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.Font_Fragment;

public final class ClearFontLongClick implements View.OnLongClickListener {
    public final Font_Fragment fragment;

    @Override
    public final boolean onLongClick(View view) {
        fragment.editText.getText().clear();
        // Returning false leaves the long press unconsumed, so other handling of it can still run.
        return false;
    }

    public ClearFontLongClick(Font_Fragment fragment) {
        this.fragment = fragment;
    }
}
