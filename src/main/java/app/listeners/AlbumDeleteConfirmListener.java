/*
 * Carries out an album delete once the user confirms. It deletes the files inside the album's
 * folder, drops the entry from the adapter list, refreshes the list view, shows the empty-state
 * view when nothing is left, and posts a short snackbar.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.video.downloader.status.downloader.activity.Activity_Creation;

import java.io.File;

public final class AlbumDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final Activity_Creation.MyAlbumAdapter adapter;
    public final int position;

    public AlbumDeleteConfirmListener(Activity_Creation.MyAlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity_Creation.MyAlbumAdapter adapter = this.adapter;
        int position = this.position;

        File file = new File(adapter.list.get(position).path);
        if (file.exists()) {
            // Only the entries listed directly inside the folder get a delete call, one each.
            String nameforfiles[] = file.list();
            for (int i = 0; i < nameforfiles.length; i++) {
                new File(file, nameforfiles[i]).delete();
            }
        }
        // Removal is by index and shifts later items down, so position must still point at this
        // album when Yes is pressed.
        adapter.list.remove(position);
        adapter.notifyDataSetChanged();
        // An empty list after the removal shows the creation screen's no_data view.
        if (adapter.list.size() == 0) {
            adapter.creation.no_data.setVisibility(View.VISIBLE);
        }
        Snackbar.make(adapter.creation.getActivity().findViewById(android.R.id.content), "Album Delete", Snackbar.LENGTH_SHORT).show();

    }
}
