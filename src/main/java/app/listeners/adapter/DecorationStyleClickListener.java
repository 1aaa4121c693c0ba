package app.listeners.adapter;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.adapters.Decoration_Adapter;
import com.video.downloader.status.downloader.ad_text.utils.BottomSheetUtils;

import java.util.Objects;

/**
 * Opens the style bottom sheet for the text of one decoration row.
 */
public final class DecorationStyleClickListener implements View.OnClickListener {
    public final Decoration_Adapter adapter;
    public final String text;

    @Override
    public final void onClick(View view) {
        Decoration_Adapter adapter = this.adapter;
        String text = this.text;
        Objects.requireNonNull(adapter);
        // Each click creates a new BottomSheetUtils and shows the sheet with the adapter's context
        // and this row's text.
        new BottomSheetUtils().styleBottom(adapter.context, text);
    }

    public DecorationStyleClickListener(Decoration_Adapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }
}
