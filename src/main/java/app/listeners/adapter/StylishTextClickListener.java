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
        StylishProcessText_Adapter adapter = this.adapter;
        String text = this.text;
        // The text is always copied first. A new CopyHandlerUtils is built from the adapter's
        // context on each click.
        new CopyHandlerUtils(adapter.context).copy(text);
        OnTextSelectedListener onTextSelectedListener = adapter.listener_onTextSelected;
        // The listener is optional; when it is unset, the click only copies the text.
        if (onTextSelectedListener != null) {
            onTextSelectedListener.onTextSelected(text);
        }
    }

    public StylishTextClickListener(StylishProcessText_Adapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }
}
