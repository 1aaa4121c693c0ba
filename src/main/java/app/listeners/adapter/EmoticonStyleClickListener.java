/*
 * Click handler that opens a style bottom sheet for a fixed string, using the activity field of
 * the Emoticons_Adapter as context.
 */
package app.listeners.adapter;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.adapters.Emoticons_Adapter;
import com.video.downloader.status.downloader.ad_text.utils.BottomSheetUtils;

import java.util.Objects;

public final class EmoticonStyleClickListener implements View.OnClickListener {
    public final Emoticons_Adapter adapter;
    public final String text;

    @Override
    public final void onClick(View view) {
        Emoticons_Adapter emoticons_Adapter = this.adapter;
        String str = this.text;
        // Throws NullPointerException at click time if the adapter was null, before any helper is
        // made.
        Objects.requireNonNull(emoticons_Adapter);
        // A new BottomSheetUtils is created on every click; none is kept between clicks.
        new BottomSheetUtils().styleBottom(emoticons_Adapter.activity, str);
    }

    public EmoticonStyleClickListener(Emoticons_Adapter emoticons_Adapter, String str) {
        this.adapter = emoticons_Adapter;
        this.text = str;
    }
}
