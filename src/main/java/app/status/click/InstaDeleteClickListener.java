/*
 * Opens a non-cancelable confirmation dialog before deleting one downloaded media item. Yes passes
 * the adapter, the position and the clicked view to PhotoDeleteConfirmListener, which uses the
 * view to anchor its snackbar.
 */
package app.status.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.video.downloader.status.downloader.R;

public final class InstaDeleteClickListener implements View.OnClickListener {
    public final InstaDownloadAdapter adapter;
    public final int position;

    public InstaDeleteClickListener(InstaDownloadAdapter instaDownloadAdapter, int position) {
        this.adapter = instaDownloadAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        InstaDownloadAdapter adapter = this.adapter;
        int position = this.position;
        // When the path list is already empty, the tap does nothing.
        if (adapter.mediaPaths.size() != 0) {
            AlertDialog.Builder aVar = new AlertDialog.Builder(adapter.context);
            aVar.setMessage(R.string.collage_lib_delete_message);
            aVar.setPositiveButton(R.string.yes, new PhotoDeleteConfirmListener(adapter, position, view));
            DialogCancelListener instance = DialogCancelListener.instance;
            aVar.setNegativeButton(R.string.no, instance);
            aVar.setCancelable(false);
            aVar.show();
        }
    }
}
