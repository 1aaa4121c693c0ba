package app.sollerex.listener;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.video.downloader.status.downloader.wclearcatch.Activity_SolleRex;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.util.Objects;

/**
 * Deletes the album's files and removes its row from the adapter.
 */
public final class AlbumDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final Activity_SolleRex.CategoryAdapter adapter;
    public final int position;

    public AlbumDeleteConfirmListener(Activity_SolleRex.CategoryAdapter categoryAdapter, int position) {
        this.adapter = categoryAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity_SolleRex.CategoryAdapter categoryAdapter = adapter;
        int position = this.position;
        Objects.requireNonNull(categoryAdapter);
        File folder = new File(categoryAdapter.items.get(position).path);
        if (folder.exists()) {
            // Deletes the entries inside the folder, sub-folders with their contents. The folder
            // itself is left in place.
            String[] list = folder.list();
            for (int i = 0; i < list.length; i++) {
                FileUtils.deleteQuietly(new File(folder, list[i]));
            }
        }
        // The row is removed whether or not the folder existed.
        categoryAdapter.items.remove(position);
        categoryAdapter.notifyDataSetChanged();
        // An empty list shows the no-data view. It is never hidden again here.
        if (categoryAdapter.items.size() == 0) {
            categoryAdapter.outerActivity.noDataView.setVisibility(View.VISIBLE);
        }
        Snackbar.make(categoryAdapter.outerActivity.findViewById(android.R.id.content), "Album Delete", Snackbar.LENGTH_SHORT).show();
    }
}
