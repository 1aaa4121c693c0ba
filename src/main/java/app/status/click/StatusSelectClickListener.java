/*
 * Toggles selection of the status whose index is in the clicked view's tag without changing any
 * checkbox view. It then adjusts the adapter's selected count, reports it and recomputes
 * allSelected.
 */
package app.status.click;

import android.view.View;

import java.util.Objects;

public final class StatusSelectClickListener implements View.OnClickListener {
    public final StatusListAdapter adapter;

    public StatusSelectClickListener(StatusListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        StatusListAdapter adapter = this.adapter;
        Objects.requireNonNull(adapter);
        int intValue = (Integer) view.getTag();
        // z records the checked state before the flip; the count goes up when the item was
        // unchecked and down when it was checked.
        boolean z = true;
        if (!StatusListAdapter.statuses.get(intValue).isChecked) {
            z = false;
        }
        StatusListAdapter.statuses.get(intValue).setChecked(!z);
        if (!z) {
            adapter.selectedCount++;
        } else {
            adapter.selectedCount--;
        }
        adapter.selectionListener.onItemSelected(adapter.selectedCount);
        adapter.allSelected = adapter.selectedCount == adapter.itemCount;
    }
}
