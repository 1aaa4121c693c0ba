/*
 * Click handler that opens a style bottom sheet for a fixed string, using the context field of the
 * Number_Adapter it was built with.
 */
package app.listeners.adapter;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.adapters.Number_Adapter;
import com.video.downloader.status.downloader.ad_text.utils.BottomSheetUtils;

import java.util.Objects;

public final class NumberStyleClickListener implements View.OnClickListener {
    public final Number_Adapter adapter;
    public final String text;

    @Override
    public final void onClick(View view) {
        Number_Adapter number_Adapter = this.adapter;
        String str = this.text;
        // Throws NullPointerException at click time if the adapter was null, before any helper is
        // made.
        Objects.requireNonNull(number_Adapter);
        // A new BottomSheetUtils is created on every click; none is kept.
        new BottomSheetUtils().styleBottom(number_Adapter.context, str);
    }

    public NumberStyleClickListener(Number_Adapter number_Adapter, String str) {
        this.adapter = number_Adapter;
        this.text = str;
    }
}
