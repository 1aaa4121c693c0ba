package app.status.click;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.video.downloader.status.downloader.R;

/**
 * Delete button. It asks for confirmation before removing the status, or toggles selection while
 * checkboxes are shown.
 */
public final class StatusDeleteClickListener implements View.OnClickListener {
    public final StatusListAdapter.StatusItemHolder holder;

    public StatusDeleteClickListener(StatusListAdapter.StatusItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        StatusListAdapter.StatusItemHolder holder = this.holder;
        StatusListAdapter statusListAdapter = holder.adapter;
        boolean z = true;
        if (!statusListAdapter.show_checkboxes) {
            b.b.c.e_2.a_2 aVar = new b.b.c.e_2.a_2(statusListAdapter.activity);
            AlertController.b_2 bVar = aVar.a;
            bVar.f = "Are you sure want to delete ?";
            // Only the "Yes" button reaches StatusDeleteConfirmListener; "No" only dismisses.
            aVar.b(R.string.yes, new StatusDeleteConfirmListener(holder));
            DismissDialogListener instance = DismissDialogListener.instance;
            bVar.i = "No";
            aVar.a.j = instance;
            aVar.a.k = false;
            aVar.c();
        } else {
            // The tag must be the Integer row index into statuses.
            int intValue = ((Integer) view.getTag()).intValue();
            boolean z2 = !StatusListAdapter.statuses.get(intValue).isChecked;
            StatusListAdapter.statuses.get(intValue).setChecked(z2);
            if (z2) {
                holder.checkBox.setChecked(true);
                StatusListAdapter statusListAdapter2 = holder.adapter;
                statusListAdapter2.selectedCount++;
            } else {
                holder.checkBox.setChecked(false);
                StatusListAdapter statusListAdapter3 = holder.adapter;
                statusListAdapter3.selectedCount--;
            }
            StatusListAdapter statusListAdapter4 = holder.adapter;
            statusListAdapter4.selectionListener.onItemSelected(statusListAdapter4.selectedCount);
            StatusListAdapter statusListAdapter5 = holder.adapter;
            statusListAdapter5.allSelected = statusListAdapter5.selectedCount != statusListAdapter5.itemCount ? false : z;
        }
    }
}
