/*
 * Copies the strings handed to setData and binds each one to a row whose click listener is built
 * from this adapter and that row's text.
 */
package com.video.downloader.status.downloader.ad_text.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.adapter.StylishTextClickListener;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.interfaces.OnTextSelectedListener;

import java.util.ArrayList;

/**
 * List of styled versions of a selected text. A tap copies the row and tells the listener, if set.
 */
public class StylishProcessText_Adapter extends RecyclerView.Adapter<StylishProcessText_Adapter.MyViewHolder> {
    public final Context context;
    /**
     * Public and not final, so it can be replaced or cleared after construction.
     * StylishProcessText_Activity passes itself here.
     */
    public OnTextSelectedListener listener_onTextSelected;
    public final ArrayList<String> strings = new ArrayList<>();

    public StylishProcessText_Adapter(Context context, OnTextSelectedListener listener_onTextSelected) {
        this.context = context;
        this.listener_onTextSelected = listener_onTextSelected;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public MyViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.symboltxt);
        }
    }

    /**
     * Clears before copying, so each call replaces the rows while the caller keeps its own list.
     */
    public void setData(ArrayList<String> arrayList) {
        strings.clear();
        strings.addAll(arrayList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return strings.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.text.setText(strings.get(position));
        // The text is captured at bind time, so a recycled row gets a new listener carrying its
        // new text.
        holder.itemView.setOnClickListener(new StylishTextClickListener(this, strings.get(position)));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows use item_sheet, whose only view used here is the symboltxt text view.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sheet, parent, false));
    }
}
