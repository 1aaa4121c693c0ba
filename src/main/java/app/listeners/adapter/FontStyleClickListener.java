/*
 * Click handler that opens a style bottom sheet for a fixed string, using the context field of the
 * Font_Adapter it was built with.
 */
package app.listeners.adapter;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.adapters.Font_Adapter;
import com.video.downloader.status.downloader.ad_text.utils.BottomSheetUtils;

import java.util.Objects;

public final class FontStyleClickListener implements View.OnClickListener {
    public final Font_Adapter adapter;
    public final String text;

    @Override
    public final void onClick(View view) {
        Font_Adapter font_Adapter = this.adapter;
        String str = this.text;
        // Throws NullPointerException at click time if the adapter was null, before any helper is
        // made.
        Objects.requireNonNull(font_Adapter);
        // A new BottomSheetUtils is created on every click.
        new BottomSheetUtils().styleBottom(font_Adapter.context, str);
    }

    public FontStyleClickListener(Font_Adapter font_Adapter, String str) {
        this.adapter = font_Adapter;
        this.text = str;
    }
}
