package app.status.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks for confirmation before a creation is deleted. Only "Yes" runs
 * CreationDeleteConfirmListener for this row; "No" closes the dialog through CloseDialogListener.
 */
public final class CreationDeleteClickListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final int position;

    public CreationDeleteClickListener(CreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setMessage("Are you sure want to delete ?");
        builder.setPositiveButton("Yes", new CreationDeleteConfirmListener(adapter, position));
        builder.setNegativeButton("No", CloseDialogListener.instance);
        builder.setCancelable(false);
        builder.show();
    }
}
