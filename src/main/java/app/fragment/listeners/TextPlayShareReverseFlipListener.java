/*
 * Sends TextPlay_Fragment's mTxtReverseFlipText text to CopyHandlerUtils.Share on each click, with
 * the handler supplied at construction.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.TextPlay_Fragment;
import com.video.downloader.status.downloader.ad_text.utils.CopyHandlerUtils;

public final class TextPlayShareReverseFlipListener implements View.OnClickListener {
    public final TextPlay_Fragment fragment;
    public final CopyHandlerUtils copyHandler;

    public TextPlayShareReverseFlipListener(final TextPlay_Fragment fragment, final CopyHandlerUtils copyHandler) {
        this.fragment = fragment;
        this.copyHandler = copyHandler;
    }

    @Override
    public final void onClick(final View view) {
        // Reading it inside onClick means the shared text is whatever the view shows at that
        // moment; empty text is not filtered here.
        this.copyHandler.Share(this.fragment.mTxtReverseFlipText.getText().toString());
    }
}
