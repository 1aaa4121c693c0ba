package app.status.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.video.downloader.status.downloader.R;

/**
 * Delete button. It asks for confirmation before removing the status, or toggles selection while
 * checkboxes are shown.
 */
public final class StatusDeleteClickListener implements View.OnClickListener {
    public final StatusListAdapter.PictureHolder holder;

    public StatusDeleteClickListener(StatusListAdapter.PictureHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (!holder.adapter.showCheckboxes) {
            AlertDialog.Builder builder = new AlertDialog.Builder(holder.adapter.context);
            builder.setMessage("Are you sure want to delete ?");
            // Only the "Yes" button reaches StatusDeleteConfirmListener; "No" only dismisses.
            builder.setPositiveButton(R.string.yes, new StatusDeleteConfirmListener(holder));
            builder.setNegativeButton("No", DismissDialogListener.instance);
            builder.setCancelable(false);
            builder.show();
        } else {
            // The tag must be the Integer row index into statuses.
            int row = (Integer) view.getTag();
            boolean checked = !StatusListAdapter.statuses.get(row).isChecked;
            StatusListAdapter.statuses.get(row).setChecked(checked);
            if (checked) {
                holder.checkBox.setChecked(true);
                holder.adapter.selectedCount++;
            } else {
                holder.checkBox.setChecked(false);
                holder.adapter.selectedCount--;
            }
            holder.adapter.selectionListener.onItemSelected(holder.adapter.selectedCount);
            holder.adapter.allSelected = holder.adapter.selectedCount == holder.adapter.itemCount;
        }
    }
}
