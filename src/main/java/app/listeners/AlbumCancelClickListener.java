/*
 * Stateless shared dialog handler that only dismisses its dialog; the album delete prompt uses it
 * for No.
 */
package app.listeners;

import android.content.DialogInterface;

public final class AlbumCancelClickListener implements DialogInterface.OnClickListener {

    public static final AlbumCancelClickListener instance = new AlbumCancelClickListener();


    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

    }
}
