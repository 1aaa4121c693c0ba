/*
 * Asks for confirmation before an album is removed. A click builds a Yes/No alert on the adapter's
 * activity, hands Yes to AlbumDeleteConfirmListener with the same adapter and position, and hands
 * No to the shared cancel handler.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.video.downloader.status.downloader.activity.Activity_Creation;

public final class AlbumDeleteClickListener implements View.OnClickListener {
    public final Activity_Creation.MyAlbumAdapter adapter;
    public final int position;

    public AlbumDeleteClickListener(Activity_Creation.MyAlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Activity_Creation.MyAlbumAdapter adapter = this.adapter;
        int position = this.position;

        AlertDialog.Builder builder = new AlertDialog.Builder(
                adapter.activity);
        builder.setMessage("Are you sure want to delete this album?");
        builder.setPositiveButton("Yes", new AlbumDeleteConfirmListener(adapter, position))
                .setNegativeButton("No", AlbumCancelClickListener.instance);
        // Not cancelable, so back or an outside tap cannot close it; only Yes or No ends the
        // prompt.
        builder.setCancelable(false);
        builder.show();
    }
}
