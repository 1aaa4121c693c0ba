/*
 * Click handler that passes the name of an EmotiModel to the Share method of the given
 * CopyHandlerUtils.
 */
package app.listeners.adapter;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.model.EmotiModel;
import com.video.downloader.status.downloader.ad_text.utils.CopyHandlerUtils;

public final class EmotiModelShareClickListener implements View.OnClickListener {
    public final CopyHandlerUtils copyHandler;
    public final EmotiModel model;

    @Override
    public final void onClick(View view) {
        // getName is read at click time, not at construction, so the shared text is whatever name
        // the model holds when the view is clicked.
        this.copyHandler.Share(this.model.getName());
    }

    public EmotiModelShareClickListener(CopyHandlerUtils copyHandlerUtils, EmotiModel emotiModel) {
        this.copyHandler = copyHandlerUtils;
        this.model = emotiModel;
    }
}
