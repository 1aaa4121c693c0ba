/*
 * A tap on a status thumbnail either opens the status or toggles its selection, depending on the
 * adapter's showCheckboxes flag. To open it, the handler looks up the status at the holder's
 * current adapter position and stores its MIME type on the adapter. It then starts
 * ActivityShowImage with the path, the type and fixed flags as extras. In selection mode it flips
 * the checked flag of the item indexed by the view's tag, updates the checkbox and the adapter's
 * selected count, notifies the selection listener and recomputes allSelected.
 */
package app.status.click;

import android.content.Intent;
import android.view.View;

import com.video.downloader.status.downloader.activity.ActivityShowImage;
import com.video.downloader.status.downloader.model.Model_Status;

public final class StatusImageClickListener implements View.OnClickListener {
    public final StatusListAdapter.PictureHolder holder;

    public StatusImageClickListener(StatusListAdapter.PictureHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        StatusListAdapter.PictureHolder holder = this.holder;
        boolean z = true;
        if (!holder.adapter.showCheckboxes) {
            // With an empty list the tap does nothing.
            if (StatusListAdapter.statuses.size() != 0) {
                Model_Status model_Status = StatusListAdapter.statuses.get(holder.getAdapterPosition());
                holder.adapter.mimeType = StatusListAdapter.getMimeType(model_Status.getFull_path());
                Intent intent = new Intent(holder.adapter.context, ActivityShowImage.class);
                intent.putExtra("video", model_Status.getFull_path());
                // The type is sent as a string, made by concatenating it with an empty string.
                intent.putExtra("type", model_Status.getType() + "");
                intent.putExtra("atype", "1");
                intent.putExtra("SAVED", true);
                intent.putExtra("pos", holder.getAdapterPosition());
                intent.putExtra("del", "del");
                holder.adapter.context.startActivity(intent);
            }
        } else {
            // The tag must hold the Integer index of this row's status.
            int intValue = (Integer) view.getTag();
            boolean z2 = !StatusListAdapter.statuses.get(intValue).isChecked;
            StatusListAdapter.statuses.get(intValue).setChecked(z2);
            if (z2) {
                holder.checkBox.setChecked(true);
                StatusListAdapter statusListAdapter = holder.adapter;
                statusListAdapter.selectedCount++;
            } else {
                holder.checkBox.setChecked(false);
                StatusListAdapter statusListAdapter2 = holder.adapter;
                statusListAdapter2.selectedCount--;
            }
            StatusListAdapter statusListAdapter3 = holder.adapter;
            statusListAdapter3.selectionListener.onItemSelected(statusListAdapter3.selectedCount);
            StatusListAdapter statusListAdapter4 = holder.adapter;
            // allSelected holds only when every item is checked; for example, selectedCount 5 with
            // itemCount 5 gives true.
            statusListAdapter4.allSelected = statusListAdapter4.selectedCount != statusListAdapter4.itemCount ? false : z;
        }
    }
}
