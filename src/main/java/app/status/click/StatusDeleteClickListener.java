/*
 * Handles the delete button on a status row, in one of two modes chosen by the adapter's
 * showCheckboxes flag. Normally it asks for confirmation, and on Yes StatusDeleteConfirmListener
 * deletes the holder's item. In selection mode the same tap instead toggles the checked state of
 * the item whose index is stored in the view's tag. It then moves the adapter's selected count up
 * or down, reports the count and recomputes whether all items are selected.
 */
package app.status.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.video.downloader.status.downloader.R;

public final class StatusDeleteClickListener implements View.OnClickListener {
    public final StatusListAdapter.PictureHolder holder;

    public StatusDeleteClickListener(StatusListAdapter.PictureHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        StatusListAdapter.PictureHolder holder = this.holder;
        StatusListAdapter statusListAdapter = holder.adapter;
        boolean z = true;
        if (!statusListAdapter.showCheckboxes) {
            AlertDialog.Builder aVar = new AlertDialog.Builder(statusListAdapter.context);
            aVar.setMessage("Are you sure want to delete ?");
            aVar.setPositiveButton(R.string.yes, new StatusDeleteConfirmListener(holder));
            DismissDialogListener instance = DismissDialogListener.instance;
            aVar.setNegativeButton("No", instance);
            aVar.setCancelable(false);
            aVar.show();
        } else {
            // The view's tag must be an Integer index into the static statuses list, or this cast
            // fails.
            int intValue = (Integer) view.getTag();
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
            // allSelected is true only when selectedCount equals itemCount; for example, 3 of 3
            // checked gives true and 2 of 3 gives false.
            statusListAdapter5.allSelected = statusListAdapter5.selectedCount != statusListAdapter5.itemCount ? false : z;
        }
    }
}
