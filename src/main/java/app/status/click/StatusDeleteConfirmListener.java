/*
 * Once the user confirms, deletes the status at the holder's current adapter position through the
 * adapter, then calls the adapter's counter increment.
 */
package app.status.click;

import android.content.DialogInterface;

import java.util.Objects;

public final class StatusDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final StatusListAdapter.PictureHolder holder;

    public StatusDeleteConfirmListener(StatusListAdapter.PictureHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        StatusListAdapter.PictureHolder holder = this.holder;
        Objects.requireNonNull(holder);
        try {
            if (StatusListAdapter.statuses.size() != 0) {
                // The position is read from the holder when Yes is pressed, so it reflects the
                // row's current place and not the place it had when bound.
                holder.adapter.deleteFile(StatusListAdapter.statuses.get(holder.getAdapterPosition()).getFull_path(), holder.getAdapterPosition());
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
        // This runs even when the list was empty and nothing was deleted.
        holder.adapter.incrementCounter();
    }
}
