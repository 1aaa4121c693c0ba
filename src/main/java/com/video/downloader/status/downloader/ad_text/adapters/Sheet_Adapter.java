/*
 * Lists strings from a caller-supplied list as single-text rows and makes each whole row
 * clickable. Each bind sets the row text and attaches a SheetItemClickListener given this adapter,
 * the holder and the bound position. Through the adapter, the listener can reach its public
 * context, list and RecyclerViewItemInterface callback.
 */
package com.video.downloader.status.downloader.ad_text.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.adapter.SheetItemClickListener;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.interfaces.RecyclerViewItemInterface;

import java.util.ArrayList;

public class Sheet_Adapter extends RecyclerView.Adapter<Sheet_Adapter.MyViewHolder> {

    public final Context context;
    public final RecyclerViewItemInterface interface_recyclerViewItem;
    public final ArrayList<String> strings;

    public Sheet_Adapter(Context context,ArrayList<String> stringArrayList,RecyclerViewItemInterface interface_recyclerViewItem) {
        this.context = context;
        // The caller's list is kept, not copied, so the row count and text follow it; after
        // changing it, the caller must notify the adapter for the rows to refresh.
        this.strings = stringArrayList;
        this.interface_recyclerViewItem = interface_recyclerViewItem;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView symbol;

        private MyViewHolder(View view){
            super(view);

            symbol = view.findViewById(R.id.symboltxt);
        }
    }

    @Override
    public int getItemCount() {
        return strings.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.symbol.setText(strings.get(position));
        // The listener is replaced on every bind, so a recycled row reports the position it now
        // shows rather than its previous one.
        holder.itemView.setOnClickListener(new SheetItemClickListener(this, holder, position));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets the row take the parent's layout params while leaving the attaching
        // to RecyclerView, which adds the view itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sheet,parent,false));
    }

}
