/*
 * Keeps its own copy of the strings handed to setData and binds each one to a numbered row. Copy,
 * share and row listeners are built on every bind around that row's text and a CopyHandlerUtils
 * for the context.
 */
package com.video.downloader.status.downloader.ad_text.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.adapter.DecorationCopyClickListener;
import app.listeners.adapter.DecorationShareClickListener;
import app.listeners.adapter.DecorationStyleClickListener;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.utils.CopyHandlerUtils;

import java.util.ArrayList;

/**
 * Numbered list of decorated texts, each with copy, share and the style sheet on a row tap.
 */
public class Decoration_Adapter extends RecyclerView.Adapter<Decoration_Adapter.MyViewHolder> {
    public final Context context;
    /**
     * Public, but changed in this class only by setData.
     */
    public final ArrayList<String> strings = new ArrayList<>();

    public Decoration_Adapter(Context context) {
        this.context = context;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView description;
        public final TextView number;
        public final ImageView copy;
        public final ImageView share;
        public final LinearLayout layout;

        public MyViewHolder(View view) {
            super(view);
            description = view.findViewById(R.id.descriptionTV);
            number = view.findViewById(R.id.txt_number);
            copy = view.findViewById(R.id.btn_copy);
            share = view.findViewById(R.id.btn_share);
            layout = view.findViewById(R.id.linearclick);
        }
    }

    /**
     * Clears before copying, so a second call replaces the rows instead of appending to them. The
     * caller's list can change later without affecting the rows, and an empty list empties the
     * view.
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
        String text = strings.get(position);
        holder.description.setText(text);
        // A TextView runs a marquee only while it is selected, in case the row layout asks for
        // one.
        holder.description.setSelected(true);
        // Row numbers are one-based: position 0 shows 1.
        holder.number.setText(String.valueOf(position + 1));
        CopyHandlerUtils copyHandlerUtils = new CopyHandlerUtils(context);
        // Listeners capture the text at bind time, so a recycled row gets new listeners carrying
        // its new text.
        holder.copy.setOnClickListener(new DecorationCopyClickListener(copyHandlerUtils, text));
        holder.share.setOnClickListener(new DecorationShareClickListener(copyHandlerUtils, text));
        holder.layout.setOnClickListener(new DecorationStyleClickListener(this, text));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the item_font_adapter row layout, the same one Number_Adapter uses.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_font_adapter, parent, false));
    }
}
