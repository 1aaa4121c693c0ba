/*
 * Click handler that passes a string, fixed when the listener is made, to the Share method of the
 * given CopyHandlerUtils.
 */
package app.listeners.adapter;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.utils.CopyHandlerUtils;

public final class FontShareClickListener implements View.OnClickListener {
    public final CopyHandlerUtils copyHandler;
    /**
     * Final, so sharing different text needs a new listener.
     */
    public final String text;

    @Override
    public final void onClick(View view) {
        this.copyHandler.Share(this.text);
    }

    public FontShareClickListener(CopyHandlerUtils copyHandlerUtils, String str) {
        this.copyHandler = copyHandlerUtils;
        this.text = str;
    }
}
