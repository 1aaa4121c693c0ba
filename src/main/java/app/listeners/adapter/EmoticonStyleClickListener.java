package app.listeners.adapter;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.adapters.Emoticons_Adapter;
import com.video.downloader.status.downloader.ad_text.utils.BottomSheetUtils;

import java.util.Objects;

/**
 * Opens the style bottom sheet for an emoticon row, using the adapter's activity as the context.
 */
public final class EmoticonStyleClickListener implements View.OnClickListener {
    public final Emoticons_Adapter adapter;
    public final String text;

    @Override
    public final void onClick(View view) {
        Emoticons_Adapter adapter = this.adapter;
        String text = this.text;
        Objects.requireNonNull(adapter);
        // Each click creates a new BottomSheetUtils for the sheet.
        new BottomSheetUtils().styleBottom(adapter.activity, text);
    }

    public EmoticonStyleClickListener(Emoticons_Adapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }
}
