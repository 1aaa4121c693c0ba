/*
 * A shared no-op cancel callback for downloads: cancelling a download runs no extra work here.
 */
package app.status.click;

import com.downloader.OnCancelListener;

public final class CancelClickListener implements OnCancelListener {

    public static final CancelClickListener cancelListener = new CancelClickListener();

    @Override
    public final void onCancel() {
    }
}
