package app.status.click;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.video.downloader.status.downloader.R;

import java.io.File;
import java.util.Objects;

public final class PhotoDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final InstaDownloadAdapter adapter;
    public final int position;
    public final View view;

    public PhotoDeleteConfirmListener(InstaDownloadAdapter adapter, int position, View view) {
        this.adapter = adapter;
        this.position = position;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Objects.requireNonNull(adapter);
        // The position was captured when the row was bound. notifyDataSetChanged below rebinds the
        // rows, so their listeners get new positions.
        File file = new File(adapter.mediaPaths.get(position));
        if (file.exists()) {
            // The scan lets the media store drop the deleted file.
            file.delete();
            MediaScannerConnection.scanFile(adapter.context, new String[]{String.valueOf(file)}, null, NoOpScanListener.instance);
        }
        // The int argument makes this remove by index. It runs even if the file was already
        // missing.
        adapter.mediaPaths.remove(position);
        adapter.notifyDataSetChanged();
        // Anchored on the clicked delete button's view.
        Snackbar.make(view, adapter.context.getString(R.string.photo_delete), Snackbar.LENGTH_SHORT).show();
    }
}
