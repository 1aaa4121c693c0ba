/*
 * Carries out a confirmed delete for one creation row. It removes the file from storage, asks the
 * media scanner to rescan its path, drops the entry from the shared list and refreshes the
 * adapter.
 */
package app.status.click;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.Objects;

public final class CreationDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final CreationAdapter adapter;
    public final int position;

    public CreationDeleteConfirmListener(CreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CreationAdapter adapter = this.adapter;
        int position = this.position;
        Objects.requireNonNull(adapter);
        File file = new File(CreationAdapter.items.get(position).path);
        // A missing file skips the delete and the scan, but the entry is still removed from the
        // list below.
        if (file.exists()) {
            file.delete();
            String[] strArr = {String.valueOf(file)};
            MediaScanListener instance = MediaScanListener.instance;
            MediaScannerConnection.scanFile(adapter.activity, strArr, null, instance);
        }
        // Later positions shift down by one. notifyDataSetChanged rebuilds every row so that their
        // listeners capture the new positions.
        CreationAdapter.items.remove(position);
        adapter.notifyDataSetChanged();
        if (CreationAdapter.items.size() == 0) {
            adapter.emptyView.setVisibility(View.VISIBLE);
        }
        Snackbar.make(adapter.activity.findViewById(android.R.id.content), "Photo Delete", Snackbar.LENGTH_SHORT).show();
    }
}
