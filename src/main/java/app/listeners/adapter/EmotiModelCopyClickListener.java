/*
 * Click handler that passes the name of an EmotiModel to the copy method of the given
 * CopyHandlerUtils.
 */
package app.listeners.adapter;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.model.EmotiModel;
import com.video.downloader.status.downloader.ad_text.utils.CopyHandlerUtils;

public final class EmotiModelCopyClickListener implements View.OnClickListener {
    public final CopyHandlerUtils copyHandler;
    public final EmotiModel model;

    @Override
    public final void onClick(View view) {
        // getName is read at click time, not at construction, so the copied text is whatever name
        // the model holds when the view is clicked.
        this.copyHandler.copy(this.model.getName());
    }

    public EmotiModelCopyClickListener(CopyHandlerUtils copyHandlerUtils, EmotiModel emotiModel) {
        this.copyHandler = copyHandlerUtils;
        this.model = emotiModel;
    }
}
