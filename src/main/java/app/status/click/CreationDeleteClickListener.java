package app.status.click;

import android.view.View;

import androidx.appcompat.app.AlertController;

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
        CreationAdapter adapter = this.adapter;
        int position = this.position;
        b.b.c.e_2.a_2 aVar = new b.b.c.e_2.a_2(adapter.activity);
        AlertController.b_2 bVar = aVar.a;
        bVar.f = "Are you sure want to delete ?";
        CreationDeleteConfirmListener confirmListener = new CreationDeleteConfirmListener(adapter, position);
        String str = "Yes";
        bVar.g = str;
        bVar.h = confirmListener;
        CloseDialogListener instance = CloseDialogListener.instance;
        bVar.i = "No";
        bVar.j = instance;
        bVar.k = false;
        aVar.c();
    }
}
