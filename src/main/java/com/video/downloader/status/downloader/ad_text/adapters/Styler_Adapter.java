/*
 * Shows a fixed String array as clickable rows, using the same row layout and text id as
 * Sheet_Adapter. Each bind sets the row text and attaches a StylerItemClickListener given this
 * adapter, the holder and the index. Through the adapter, the listener can reach the array and the
 * RecyclerViewItemInterface callback.
 */
package com.video.downloader.status.downloader.ad_text.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.adapter.StylerItemClickListener;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.interfaces.RecyclerViewItemInterface;

public class Styler_Adapter extends RecyclerView.Adapter<Styler_Adapter.StylersViewHolder> {

    /**
     * Kept as passed and never changed here, so the row count stays equal to its length.
     */
    public final String[] mArrayItems;
    public final RecyclerViewItemInterface interface_recyclerViewItem;

    public Styler_Adapter(String[] arrayItems, RecyclerViewItemInterface interface_recyclerViewItem) {
        this.mArrayItems = arrayItems;
        this.interface_recyclerViewItem = interface_recyclerViewItem;
    }

    @Override
    public int getItemCount() {
        return this.mArrayItems.length;
    }

    @Override
    public void onBindViewHolder(@NonNull StylersViewHolder holder, int i) {
        holder.txt_content.setText(this.mArrayItems[i]);
        // Replaced on every bind, so a recycled row's click carries its current index.
        holder.itemView.setOnClickListener(new StylerItemClickListener(this, holder, i));
    }

    @NonNull
    @Override
    public StylersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Takes the parent's context, since this adapter stores none.
        return new StylersViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sheet, parent, false));
    }

    public static class StylersViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final TextView txt_content;

        public StylersViewHolder(View view) {
            super(view);
            this.txt_content = view.findViewById(R.id.symboltxt);
            // Holds the same view as the inherited itemView field, which this field hides.
            itemView = view;
        }
    }

}
