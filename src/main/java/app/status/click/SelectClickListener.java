/*
 * A checkbox tap handler. It flips the checked flag of the status at the view's tagged position,
 * moves the selected count up or down by one, reports the new count, and recomputes select-all.
 */
package app.status.click;

import android.view.View;

import java.util.Objects;

public final class SelectClickListener implements View.OnClickListener {
    public final StatusGridAdapter owner;

    @Override
    public final void onClick(View view) {
        StatusGridAdapter owner2 = this.owner;
        Objects.requireNonNull(owner2);
        int postion = (Integer) view.getTag();
        boolean check = !StatusGridAdapter.statuses.get(postion).isChecked;
        StatusGridAdapter.statuses.get(postion).setChecked(check);
        owner2.selectedCount += check ? 1 : -1;
        owner2.itemSelectedListener.onItemSelected(owner2.selectedCount);
        owner2.selectAll = owner2.selectedCount == owner2.itemCount;
    }

    public SelectClickListener(StatusGridAdapter adapter) {
        this.owner = adapter;
    }
}
