/*
 * Copies the text shown in TextPlay_Fragment's mTxtFlipText through the CopyHandlerUtils passed to
 * the constructor, once per click.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.TextPlay_Fragment;
import com.video.downloader.status.downloader.ad_text.utils.CopyHandlerUtils;

public final class TextPlayCopyFlipListener implements View.OnClickListener {
    public final TextPlay_Fragment fragment;
    public final CopyHandlerUtils copyHandler;

    public TextPlayCopyFlipListener(final TextPlay_Fragment fragment, final CopyHandlerUtils copyHandler) {
        this.fragment = fragment;
        this.copyHandler = copyHandler;
    }

    @Override
    public final void onClick(final View view) {
        new StringBuilder().append("txt_flip_text: ").append(this.fragment.mTxtFlipText.getText().toString());
        // The text is read fresh on each click, so it matches what mTxtFlipText currently
        // displays, and empty text is passed on too.
        this.copyHandler.copy(this.fragment.mTxtFlipText.getText().toString());
    }
}
