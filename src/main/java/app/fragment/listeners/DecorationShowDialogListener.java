/*
 * Calls BottomSheetUtils.showDialogbox on each click with the Decoration_Fragment's activity and
 * input EditText.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.Decoration_Fragment;
import com.video.downloader.status.downloader.ad_text.utils.BottomSheetUtils;

public final class DecorationShowDialogListener implements View.OnClickListener {
    public final Decoration_Fragment fragment;

    public DecorationShowDialogListener(final Decoration_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Both fields are read at click time, so values set after construction are used.
        BottomSheetUtils.showDialogbox(this.fragment.activity, this.fragment.editText);
    }
}
