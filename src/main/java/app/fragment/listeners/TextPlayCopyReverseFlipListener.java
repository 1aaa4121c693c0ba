/*
 * Copies TextPlay_Fragment's mTxtReverseFlipText contents through the CopyHandlerUtils given in
 * the constructor whenever the attached view is clicked.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.TextPlay_Fragment;
import com.video.downloader.status.downloader.ad_text.utils.CopyHandlerUtils;

public final class TextPlayCopyReverseFlipListener implements View.OnClickListener {
    public final TextPlay_Fragment fragment;
    public final CopyHandlerUtils copyHandler;

    public TextPlayCopyReverseFlipListener(final TextPlay_Fragment fragment, final CopyHandlerUtils copyHandler) {
        this.fragment = fragment;
        this.copyHandler = copyHandler;
    }

    @Override
    public final void onClick(final View view) {
        // The value is taken at click time, and empty text is handed to copy() without a check
        // here.
        this.copyHandler.copy(this.fragment.mTxtReverseFlipText.getText().toString());
    }
}
