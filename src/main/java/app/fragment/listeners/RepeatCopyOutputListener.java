package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.Repeat_Fragment;
import com.video.downloader.status.downloader.ad_text.utils.CopyHandlerUtils;

public final class RepeatCopyOutputListener implements View.OnClickListener {
    public final Repeat_Fragment fragment;
    public final CopyHandlerUtils copyHandler;

    public RepeatCopyOutputListener(final Repeat_Fragment fragment, final CopyHandlerUtils copyHandler) {
        this.fragment = fragment;
        this.copyHandler = copyHandler;
    }

    @Override
    public final void onClick(final View view) {
        // Uses copyIfNotEmpty rather than the copy() call the other copy buttons make. The text is
        // read from mTextOutput on each click.
        this.copyHandler.copyIfNotEmpty(this.fragment.mTextOutput.getText().toString());
    }
}
