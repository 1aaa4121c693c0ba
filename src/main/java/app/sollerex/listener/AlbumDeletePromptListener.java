/*
 * Opens a Yes/No confirmation dialog when an album's delete control is clicked. Yes hands the same
 * adapter and position to AlbumDeleteConfirmListener, which does the deletion, and No only
 * dismisses the dialog.
 */
package app.sollerex.listener;

import android.app.AlertDialog;
import android.view.View;

import com.video.downloader.status.downloader.wclearcatch.Activity_SolleRex;

import java.util.Objects;

public final class AlbumDeletePromptListener implements View.OnClickListener {
    public final int position;
    public final Activity_SolleRex.CategoryAdapter adapter;

    public AlbumDeletePromptListener(Activity_SolleRex.CategoryAdapter categoryAdapter, int position) {
        this.adapter = categoryAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Activity_SolleRex.CategoryAdapter categoryAdapter = adapter;
        int i2 = position;
        Objects.requireNonNull(categoryAdapter);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(categoryAdapter.activity);
        alertDialog.setMessage("Are you sure want to delete this album?");
        alertDialog.setPositiveButton("Yes", new AlbumDeleteConfirmListener(categoryAdapter, i2));
        alertDialog.setNegativeButton("No", DismissDialogListener.instance);
        // The dialog is not cancelable, so back or an outside touch cannot close it and the user
        // must pick Yes or No.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }
}
