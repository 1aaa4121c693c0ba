/*
 * Handles the Yes button of the album delete dialog. It empties the folder named by the adapter
 * item's path, drops that item from the adapter's list and redraws the list. It then shows the
 * empty-state view once nothing is left and reports the delete in a snackbar.
 */
package app.sollerex.listener;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.video.downloader.status.downloader.wclearcatch.Activity_SolleRex;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.util.Objects;

public final class AlbumDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final Activity_SolleRex.CategoryAdapter adapter;
    public final int position;

    public AlbumDeleteConfirmListener(Activity_SolleRex.CategoryAdapter categoryAdapter, int position) {
        this.adapter = categoryAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        Activity_SolleRex.CategoryAdapter categoryAdapter = adapter;
        int i3 = position;
        Objects.requireNonNull(categoryAdapter);
        File file2 = new File(categoryAdapter.items.get(i3).path);
        if (file2.exists()) {
            // Deletes the entries inside the folder, sub-folders with their contents. The folder
            // itself is left in place.
            String[] list = file2.list();
            for (int i4 = 0; i4 < list.length; i4++) {
                // deleteQuietly removes sub-folders recursively and swallows any failure, so an
                // entry that cannot be deleted stays on disk and no error is shown.
                FileUtils.deleteQuietly(new File(file2, list[i4]));
            }
        }
        // The item is removed whether or not the folder existed and whether or not its contents
        // were deleted.
        categoryAdapter.items.remove(i3);
        categoryAdapter.notifyDataSetChanged();
        if (categoryAdapter.items.size() == 0) {
            categoryAdapter.outerActivity.noDataView.setVisibility(View.VISIBLE);
        }
        Snackbar.make(categoryAdapter.outerActivity.findViewById(android.R.id.content), "Album Delete", Snackbar.LENGTH_SHORT).show();
    }
}
