/*
 * Shares TextPlay_Fragment's mResultReverse text via the constructor's CopyHandlerUtils each time
 * the attached view is clicked.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.TextPlay_Fragment;
import com.video.downloader.status.downloader.ad_text.utils.CopyHandlerUtils;

public final class TextPlayShareResultListener implements View.OnClickListener {
    public final TextPlay_Fragment fragment;
    public final CopyHandlerUtils copyHandler;

    public TextPlayShareResultListener(final TextPlay_Fragment fragment, final CopyHandlerUtils copyHandler) {
        this.fragment = fragment;
        this.copyHandler = copyHandler;
    }

    @Override
    public final void onClick(final View view) {
        // The text is fetched on each click, so it tracks later changes; empty output goes to
        // Share without a check.
        this.copyHandler.Share(this.fragment.mResultReverse.getText().toString());
    }
}
