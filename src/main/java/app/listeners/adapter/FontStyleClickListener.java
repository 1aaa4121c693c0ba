package app.listeners.adapter;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.adapters.Font_Adapter;
import com.video.downloader.status.downloader.ad_text.utils.BottomSheetUtils;

import java.util.Objects;

/**
 * Opens the style bottom sheet for the text of one font row, using the adapter's context.
 */
public final class FontStyleClickListener implements View.OnClickListener {
    public final Font_Adapter adapter;
    public final String text;

    @Override
    public final void onClick(View view) {
        Font_Adapter adapter = this.adapter;
        String text = this.text;
        Objects.requireNonNull(adapter);
        // Each click creates a new BottomSheetUtils for the sheet.
        new BottomSheetUtils().styleBottom(adapter.context, text);
    }

    public FontStyleClickListener(Font_Adapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }
}
