/*
 * Feeds a grid with one cell per entry of mArrayLogos. Each cell shows that label and the drawable
 * at the same index of mArrayIcon, so the icon array must be at least as long as the label array.
 * Every call to getView inflates a new item_emogy_gridview cell.
 */
package com.video.downloader.status.downloader.ad_text.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.downloader.status.downloader.R;

public class Custom_Adapter extends BaseAdapter {
    public final int[] mArrayIcon;
    public final String[] mArrayLogos;
    public final Context context;

    public Custom_Adapter(Context context, String[] mArrayLogos, int[] mArrayIcon) {
        this.context = context;
        this.mArrayLogos = mArrayLogos;
        this.mArrayIcon = mArrayIcon;
    }

    @Override
    public int getCount() {
        // The count follows the label array only; if the icon array is shorter, getView throws for
        // the extra positions.
        return this.mArrayLogos.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_emogy_gridview, null);
        ((ImageView) inflate.findViewById(R.id.image)).setImageDrawable(this.context.getDrawable(this.mArrayIcon[i]));
        ((TextView) inflate.findViewById(R.id.name)).setText(this.mArrayLogos[i]);
        return inflate;
    }
}
