/*
 * Asks for confirmation before deleting a creation row. Yes hands the same adapter and position to
 * CreationDeleteConfirmListener; No only closes the dialog.
 */
package app.status.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class CreationDeleteClickListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final int position;

    public CreationDeleteClickListener(CreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CreationAdapter adapter = this.adapter;
        int position = this.position;
        AlertDialog.Builder aVar = new AlertDialog.Builder(adapter.activity);
        aVar.setMessage("Are you sure want to delete ?");
        CreationDeleteConfirmListener confirmListener = new CreationDeleteConfirmListener(adapter, position);
        String str = "Yes";
        aVar.setPositiveButton(str, confirmListener);
        CloseDialogListener instance = CloseDialogListener.instance;
        aVar.setNegativeButton("No", instance);
        // The dialog is not cancelable, so back or outside taps cannot dismiss it, and one of the
        // two buttons must be pressed.
        aVar.setCancelable(false);
        aVar.show();
    }
}
