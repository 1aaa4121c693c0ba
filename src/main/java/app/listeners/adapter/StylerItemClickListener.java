/*
 * Click handler that reports a Styler_Adapter row to the adapter's interface_recyclerViewItem
 * callback as an index and a string.
 */
package app.listeners.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.video.downloader.status.downloader.ad_text.adapters.Styler_Adapter;

public final class StylerItemClickListener implements View.OnClickListener {
    public final Styler_Adapter adapter;
    public final Styler_Adapter.StylersViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        Styler_Adapter styler_Adapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        int position = this.position;
        // The index is the holder's adapter position read at click time (-1 if unbound), while the
        // item comes from mArrayItems at the bind-time position; a position outside the array
        // throws ArrayIndexOutOfBoundsException.
        styler_Adapter.interface_recyclerViewItem.onItemClick(viewHolder.getAdapterPosition(), styler_Adapter.mArrayItems[position]);
    }

    public StylerItemClickListener(Styler_Adapter styler_Adapter, Styler_Adapter.StylersViewHolder stylersViewHolder, int position) {
        this.adapter = styler_Adapter;
        this.holder = stylersViewHolder;
        this.position = position;
    }
}
