/*
 * Click handler that hands a fixed string to CopyHandlerUtils.Share each time the view is clicked.
 */
package c.h.a.a.a.b.symbols;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.utils.CopyHandlerUtils;

public final class ShareSymbolClick implements View.OnClickListener {
    public final CopyHandlerUtils utils;
    /**
     * Captured once in the constructor, so every click shares the same string.
     */
    public final String text;

    @Override
    public final void onClick(View view) {
        utils.Share(text);
    }

    public ShareSymbolClick(CopyHandlerUtils copyHandlerUtils, String str) {
        this.utils = copyHandlerUtils;
        this.text = str;
    }
}
