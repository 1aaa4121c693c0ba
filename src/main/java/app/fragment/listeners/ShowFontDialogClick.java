/*
 * Click handler that opens the font bottom-sheet dialog through BottomSheetUtils, passing the
 * fragment's context and edit text.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.Font_Fragment;
import com.video.downloader.status.downloader.ad_text.utils.BottomSheetUtils;

public final class ShowFontDialogClick implements View.OnClickListener {
    public final Font_Fragment fragment;

    @Override
    public final void onClick(View view) {
        // Both values are read from the fragment at click time, so they must be set before the
        // button is pressed.
        BottomSheetUtils.showDialogbox(fragment.context, fragment.editText);
    }

    public ShowFontDialogClick(Font_Fragment fragment) {
        this.fragment = fragment;
    }
}
