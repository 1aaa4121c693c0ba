/*
 * Shares Repeat_Fragment's mTextOutput text through the CopyHandlerUtils given at construction,
 * once per click.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.Repeat_Fragment;
import com.video.downloader.status.downloader.ad_text.utils.CopyHandlerUtils;

public final class RepeatShareOutputListener implements View.OnClickListener {
    public final Repeat_Fragment fragment;
    public final CopyHandlerUtils copyHandler;

    public RepeatShareOutputListener(final Repeat_Fragment fragment, final CopyHandlerUtils copyHandler) {
        this.fragment = fragment;
        this.copyHandler = copyHandler;
    }

    @Override
    public final void onClick(final View view) {
        // The text is read at click time, so it matches what the output shows then; empty text is
        // passed on too.
        this.copyHandler.Share(this.fragment.mTextOutput.getText().toString());
    }
}
