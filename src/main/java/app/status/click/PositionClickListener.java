/*
 * Click handler for one row that forwards its fixed position to the adapter's callback. It does
 * this only while the adapter's mediaPaths list is non-empty; otherwise the tap does nothing.
 */
package app.status.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final InstaDownloadAdapter adapter;
    public final int position;

    public PositionClickListener(final InstaDownloadAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        final InstaDownloadAdapter adapter = this.adapter;
        final int position = this.position;
        if (adapter.mediaPaths.size() != 0) {
            adapter.callback.onClick(position);
        }
    }
}
