/*
 * Click handler that copies a fixed string through a new CopyHandlerUtils built on the adapter's
 * context, then hands the same string to the adapter's text-selected listener when one is set.
 */
package app.listeners.adapter;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.adapters.StylishProcessText_Adapter;
import com.video.downloader.status.downloader.ad_text.interfaces.OnTextSelectedListener;
import com.video.downloader.status.downloader.ad_text.utils.CopyHandlerUtils;

public final class StylishTextClickListener implements View.OnClickListener {
    public final StylishProcessText_Adapter adapter;
    public final String text;

    @Override
    public final void onClick(View view) {
        StylishProcessText_Adapter stylishProcessText_Adapter = this.adapter;
        String str = this.text;
        // The copy runs first, so it still happens when no listener is registered.
        new CopyHandlerUtils(stylishProcessText_Adapter.context).copy(str);
        OnTextSelectedListener onTextSelectedListener = stylishProcessText_Adapter.listener_onTextSelected;
        // The listener is read at click time, so one set after binding still receives the text;
        // null is skipped.
        if (onTextSelectedListener != null) {
            onTextSelectedListener.onTextSelected(str);
        }
    }

    public StylishTextClickListener(StylishProcessText_Adapter stylishProcessText_Adapter, String str) {
        this.adapter = stylishProcessText_Adapter;
        this.text = str;
    }
}
