/*
 * When the size button is tapped, sorts the shared Activity_WhatsappItemsView.items list by file
 * size, largest first, then tells whichever adapter shows that list to redraw. The size button is
 * highlighted and the date and name buttons are reset.
 */
package app.sollerex.listener;

import android.view.View;
import android.widget.BaseAdapter;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.wclearcatch.Activity_WhatsappItemsView;

import java.util.ArrayList;
import java.util.Collections;

import app.shared.util.text.TextBuilderUtils;

public final class SizeSortClickListener implements View.OnClickListener {
    public final Activity_WhatsappItemsView activity;

    public SizeSortClickListener(Activity_WhatsappItemsView activity_WhatsappItemsView) {
        this.activity = activity_WhatsappItemsView;
    }

    @Override
    public final void onClick(View view) {
        // The buttons are recoloured before the empty check, so they change even when there is
        // nothing to sort.
        TextBuilderUtils.applyColor(activity, R.color.black, this.activity.dateButton);
        TextBuilderUtils.applyColor(activity, R.color.black, this.activity.nameButton);
        TextBuilderUtils.applyColor(activity, R.color.topbg, this.activity.sizeButton);
        // This static list is shared with the activity and sorted in place, so the adapter sees
        // the new order without being given a new list.
        ArrayList arrayList = Activity_WhatsappItemsView.items;
        if (arrayList.size() == 0) {
            return;
        }
        // The document adapter takes priority. The photo adapter is sorted only when no document adapter exists,
        // and with neither adapter nothing is sorted.
        BaseAdapter baseAdapter = this.activity.documentAdapter;
        if (baseAdapter != null) {
            Collections.sort(arrayList, SizeDescComparator.instance);
            baseAdapter = activity.documentAdapter;
        } else {
            baseAdapter = activity.photoAdapter;
            if (baseAdapter == null) {
                return;
            }
            // Both branches sort by file size, largest first.
            Collections.sort(arrayList, SizeDescComparatorFour.instance);
            baseAdapter = activity.photoAdapter;
        }
        // This must come after the sort; without the notification the adapter would not redraw and
        // the list would look unchanged.
        baseAdapter.notifyDataSetChanged();
    }
}
