package app.status.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.video.downloader.status.downloader.R;

public final class InstaDeleteClickListener implements View.OnClickListener {
    public final InstaDownloadAdapter adapter;
    public final int position;

    public InstaDeleteClickListener(InstaDownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // No dialog opens on an empty list. The clicked view is passed on so the delete Snackbar
        // anchors to it.
        if (adapter.mediaPaths.size() != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            builder.setMessage(R.string.collage_lib_delete_message);
            builder.setPositiveButton(R.string.yes, new PhotoDeleteConfirmListener(adapter, position, view));
            builder.setNegativeButton(R.string.no, DialogCancelListener.instance);
            builder.setCancelable(false);
            builder.show();
        }
    }
}
