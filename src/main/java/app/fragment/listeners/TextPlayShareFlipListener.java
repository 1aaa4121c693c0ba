/*
 * Hands TextPlay_Fragment's mTxtFlipText text to CopyHandlerUtils.Share on each click, using the
 * handler given at construction.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.TextPlay_Fragment;
import com.video.downloader.status.downloader.ad_text.utils.CopyHandlerUtils;

public final class TextPlayShareFlipListener implements View.OnClickListener {
    public final TextPlay_Fragment fragment;
    public final CopyHandlerUtils copyHandler;

    public TextPlayShareFlipListener(final TextPlay_Fragment fragment, final CopyHandlerUtils copyHandler) {
        this.fragment = fragment;
        this.copyHandler = copyHandler;
    }

    @Override
    public final void onClick(final View view) {
        // The text is read at click time, so it matches the current display; empty text is passed
        // on unchecked.
        this.copyHandler.Share(this.fragment.mTxtFlipText.getText().toString());
    }
}
