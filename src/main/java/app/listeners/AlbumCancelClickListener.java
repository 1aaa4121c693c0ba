package app.listeners;

import android.content.DialogInterface;

import com.video.downloader.status.downloader.activity.Activity_Creation;

public final class AlbumCancelClickListener implements DialogInterface.OnClickListener {

    /**
     * Shared instance that holds no state. It only closes the dialog and deletes nothing.
     */
    public static final AlbumCancelClickListener instance = new AlbumCancelClickListener();


    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Reads the static field only; the value is not used.
        int marker = Activity_Creation.MyAlbumAdapter.adapterMarker;
        dialog.dismiss();

    }
}
