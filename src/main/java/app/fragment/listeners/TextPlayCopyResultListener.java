/*
 * Copies TextPlay_Fragment's mResultReverse text with the CopyHandlerUtils supplied at
 * construction on each click.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.TextPlay_Fragment;
import com.video.downloader.status.downloader.ad_text.utils.CopyHandlerUtils;

public final class TextPlayCopyResultListener implements View.OnClickListener {
    public final TextPlay_Fragment fragment;
    public final CopyHandlerUtils copyHandler;

    public TextPlayCopyResultListener(final TextPlay_Fragment fragment, final CopyHandlerUtils copyHandler) {
        this.fragment = fragment;
        this.copyHandler = copyHandler;
    }

    @Override
    public final void onClick(final View view) {
        // The text is read at click time, so later updates to mResultReverse are what gets copied;
        // no empty check is made here.
        this.copyHandler.copy(this.fragment.mResultReverse.getText().toString());
    }
}
