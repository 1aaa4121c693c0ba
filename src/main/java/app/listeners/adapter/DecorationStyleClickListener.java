/*
 * Click handler that opens a style bottom sheet for a fixed string, using the context of the
 * Decoration_Adapter it was built with.
 */
package app.listeners.adapter;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.adapters.Decoration_Adapter;
import com.video.downloader.status.downloader.ad_text.utils.BottomSheetUtils;

import java.util.Objects;

public final class DecorationStyleClickListener implements View.OnClickListener {
    public final Decoration_Adapter adapter;
    public final String text;

    @Override
    public final void onClick(View view) {
        Decoration_Adapter decoration_Adapter = this.adapter;
        String str = this.text;
        // Throws NullPointerException at click time if the adapter was null, before any helper is
        // made.
        Objects.requireNonNull(decoration_Adapter);
        // A new BottomSheetUtils is created on every click; none is kept between clicks.
        new BottomSheetUtils().styleBottom(decoration_Adapter.context, str);
    }

    public DecorationStyleClickListener(Decoration_Adapter decoration_Adapter, String str) {
        this.adapter = decoration_Adapter;
        this.text = str;
    }
}
