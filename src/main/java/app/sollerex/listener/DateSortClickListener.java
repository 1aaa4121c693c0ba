package app.sollerex.listener;

import android.view.View;
import android.widget.BaseAdapter;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.wclearcatch.Activity_WhatsappItemsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import app.shared.util.text.TextBuilderUtils;

public final class DateSortClickListener implements View.OnClickListener {
    public final Activity_WhatsappItemsView activity;

    public DateSortClickListener(Activity_WhatsappItemsView activity_WhatsappItemsView) {
        this.activity = activity_WhatsappItemsView;
    }

    @Override
    public final void onClick(View view) {
        Activity_WhatsappItemsView activity_WhatsappItemsView = this.activity;
        Objects.requireNonNull(activity_WhatsappItemsView);
        ArrayList arrayList = Activity_WhatsappItemsView.items;
        // An empty list returns before the buttons are recoloured, so the highlight stays on the
        // previous choice.
        if (arrayList.size() == 0) {
            return;
        }
        // The date button gets the highlight colour, and name and size are reset to black.
        TextBuilderUtils.applyColor(activity_WhatsappItemsView, R.color.topbg, activity_WhatsappItemsView.dateButton);
        TextBuilderUtils.applyColor(activity_WhatsappItemsView, R.color.black, activity_WhatsappItemsView.nameButton);
        TextBuilderUtils.applyColor(activity_WhatsappItemsView, R.color.black, activity_WhatsappItemsView.sizeButton);
        // The static items list is sorted newest first. Then the present adapter is told to
        // redraw, with the grid adapter taking priority. With no adapter at all, the list stays
        // unsorted.
        BaseAdapter baseAdapter = activity_WhatsappItemsView.gridAdapter;
        if (baseAdapter != null) {
            Collections.sort(arrayList, DateDescComparator.instance);
            baseAdapter = activity_WhatsappItemsView.gridAdapter;
        } else {
            baseAdapter = activity_WhatsappItemsView.catalog;
            if (baseAdapter == null) {
                return;
            }
            Collections.sort(arrayList, DateDescComparatorThree.instance);
            baseAdapter = activity_WhatsappItemsView.catalog;
        }
        baseAdapter.notifyDataSetChanged();
    }
}
