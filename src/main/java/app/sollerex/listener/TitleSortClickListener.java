/*
 * Handles the name sort button of Activity_WhatsappItemsView. It highlights that button, resets
 * the date and size buttons, sorts the static items list by title and asks the present adapter to
 * redraw.
 */
package app.sollerex.listener;

import android.view.View;
import android.widget.BaseAdapter;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.wclearcatch.Activity_WhatsappItemsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

import app.shared.util.text.TextBuilderUtils;

public final class TitleSortClickListener implements View.OnClickListener {
    public final Activity_WhatsappItemsView activity;

    public TitleSortClickListener(Activity_WhatsappItemsView activity_WhatsappItemsView) {
        this.activity = activity_WhatsappItemsView;
    }

    @Override
    public final void onClick(View view) {
        Activity_WhatsappItemsView activity_WhatsappItemsView = this.activity;
        Objects.requireNonNull(activity_WhatsappItemsView);
        ArrayList arrayList = Activity_WhatsappItemsView.items;
        // An empty list leaves the button colors unchanged and sorts nothing.
        if (arrayList.size() == 0) {
            return;
        }
        // nameButton gets R.color.topbg and the other two get R.color.black, which mirrors
        // DateSortClickListener with the roles swapped.
        TextBuilderUtils.applyColor(activity_WhatsappItemsView, R.color.topbg, activity_WhatsappItemsView.nameButton);
        TextBuilderUtils.applyColor(activity_WhatsappItemsView, R.color.black, activity_WhatsappItemsView.dateButton);
        TextBuilderUtils.applyColor(activity_WhatsappItemsView, R.color.black, activity_WhatsappItemsView.sizeButton);
        // The document adapter takes priority over the photo adapter. If neither exists, the method returns
        // without sorting.
        BaseAdapter baseAdapter = activity_WhatsappItemsView.documentAdapter;
        if (baseAdapter != null) {
            // Ascending by title, while the size and date sorts are descending. Both branches use
            // this same order, and a null title throws.
            Collections.sort(arrayList, Comparator.comparing(TitleKeyExtractor.instance));
            baseAdapter = activity_WhatsappItemsView.documentAdapter;
        } else {
            baseAdapter = activity_WhatsappItemsView.photoAdapter;
            if (baseAdapter == null) {
                return;
            }
            // Comparator.comparing builds a fresh comparator on each click. The list is sorted in
            // place, and equal titles keep their prior order because Collections.sort is stable.
            Collections.sort(arrayList, Comparator.comparing(TitleKeyExtractor.instance));
            baseAdapter = activity_WhatsappItemsView.photoAdapter;
        }
        // Only reached with a non-null adapter, and notifyDataSetChanged makes its attached views
        // redraw from the adapter's data.
        baseAdapter.notifyDataSetChanged();
    }
}
