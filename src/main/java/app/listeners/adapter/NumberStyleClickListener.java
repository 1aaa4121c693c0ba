package app.listeners.adapter;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.adapters.Number_Adapter;
import com.video.downloader.status.downloader.ad_text.utils.BottomSheetUtils;

import java.util.Objects;

/**
 * Opens the style bottom sheet for the text of one number row, using the adapter's context.
 */
public final class NumberStyleClickListener implements View.OnClickListener {
    public final Number_Adapter adapter;
    public final String text;

    @Override
    public final void onClick(View view) {
        Number_Adapter adapter = this.adapter;
        String text = this.text;
        Objects.requireNonNull(adapter);
        // Each click creates a new BottomSheetUtils for the sheet.
        new BottomSheetUtils().styleBottom(adapter.context, text);
    }

    public NumberStyleClickListener(Number_Adapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }
}
