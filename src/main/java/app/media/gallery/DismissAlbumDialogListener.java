/*
 * Shared No-button handler for album delete confirmations. Its single static instance is reused,
 * and a click only dismisses the dialog, so nothing is deleted.
 */
package app.media.gallery;

import android.content.DialogInterface;

import app.sollerex.listener.MediaItem;

import java.util.ArrayList;

public final class DismissAlbumDialogListener implements DialogInterface.OnClickListener {
    public static final DismissAlbumDialogListener instance = new DismissAlbumDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList<MediaItem> list = PhotoAdapter.items;
        dialogInterface.dismiss();
    }
}
