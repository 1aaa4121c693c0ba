package app.status.click;

import android.view.View;

import java.util.Objects;

/**
 * Checkbox handler. It flips isChecked for the row in the view tag and keeps selectedCount and
 * selectAll in step with it.
 */
public final class SelectClickListener implements View.OnClickListener {
    public final StatusGridAdapter owner;

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(owner);
        int row = (Integer) view.getTag();
        boolean check = !StatusGridAdapter.statuses.get(row).isChecked;
        StatusGridAdapter.statuses.get(row).setChecked(check);
        // Adding 1 on check and subtracting 1 on uncheck keeps the count equal to checked rows.
        owner.selectedCount += check ? 1 : -1;
        owner.itemSelectedListener.onItemSelected(owner.selectedCount);
        owner.selectAll = owner.selectedCount == owner.itemCount;
    }

    public SelectClickListener(StatusGridAdapter adapter) {
        this.owner = adapter;
    }
}
