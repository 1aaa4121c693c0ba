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
        Objects.requireNonNull(adapter);
        // wasChecked is the item's checked state before the click. It is inverted, and selectedCount
        // moves by one to match. No checkbox view is updated here.
        int row = (Integer) view.getTag();
        boolean wasChecked = true;
        if (!StatusListAdapter.statuses.get(row).isChecked) {
            wasChecked = false;
        }
        StatusListAdapter.statuses.get(row).setChecked(!wasChecked);
        if (!wasChecked) {
            adapter.selectedCount++;
        } else {
            adapter.selectedCount--;
        }
        adapter.selectionListener.onItemSelected(adapter.selectedCount);
        adapter.allSelected = adapter.selectedCount == adapter.itemCount;
    }
}
