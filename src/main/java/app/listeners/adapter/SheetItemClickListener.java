/*
 * Click handler that reports a Sheet_Adapter row to the adapter's interface_recyclerViewItem
 * callback as an index and a string.
 */
package app.listeners.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.video.downloader.status.downloader.ad_text.adapters.Sheet_Adapter;

public final class SheetItemClickListener implements View.OnClickListener {
    public final Sheet_Adapter adapter;
    public final Sheet_Adapter.MyViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        Sheet_Adapter sheet_Adapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        int position = this.position;
        // The index is the holder's adapter position read at click time (RecyclerView.NO_POSITION,
        // -1, if unbound), while the string comes from strings at the position captured at bind
        // time, so the two can differ if rows moved.
        sheet_Adapter.interface_recyclerViewItem.onItemClick(viewHolder.getAdapterPosition(), sheet_Adapter.strings.get(position));
    }

    public SheetItemClickListener(Sheet_Adapter sheet_Adapter, Sheet_Adapter.MyViewHolder myViewHolder, int position) {
        this.adapter = sheet_Adapter;
        this.holder = myViewHolder;
        this.position = position;
    }
}
