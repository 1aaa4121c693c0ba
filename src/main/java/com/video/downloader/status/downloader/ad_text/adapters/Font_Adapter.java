/*
 * Shows a numbered, replaceable list of strings in a RecyclerView, one row per string, each row
 * with a copy button, a share button and a clickable row area. setData swaps the whole list and
 * redraws. onCreateViewHolder inflates the rows, and onBindViewHolder fills each row's text and
 * number and attaches three listeners that each receive the row's text. The copy and share
 * listeners also share one CopyHandlerUtils built from the adapter's context.
 */
package com.video.downloader.status.downloader.ad_text.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.adapter.FavShareClickListener;
import app.listeners.adapter.FontCopyClickListener;
import app.listeners.adapter.FontStyleClickListener;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.utils.CopyHandlerUtils;

import java.util.ArrayList;

public class Font_Adapter extends RecyclerView.Adapter<Font_Adapter.MyViewHolder> {

    public final Context context;
    /**
     * Owned by the adapter and changed only through setData, so it starts empty and no rows appear
     * until setData is called.
     */
    public final ArrayList<String> strings;

    public Font_Adapter(Context context) {
        strings = new ArrayList<>();
        this.context = context;

    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView description;
        public final ImageView copy;
        public final ImageView share;
        public final TextView number;
        public final LinearLayout layout;

        private MyViewHolder(View view) {
            super(view);

            description = view.findViewById(R.id.descriptionTV);
            number = view.findViewById(R.id.txt_number);
            copy = view.findViewById(R.id.btn_copy);
            share = view.findViewById(R.id.btn_share);
            layout = view.findViewById(R.id.linearclick);
        }
    }

    @Override
    public int getItemCount() {
        return strings.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.description.setText(strings.get(position));
        // Selecting the TextView is what lets marquee ellipsizing scroll, if the row layout uses
        // it.
        holder.description.setSelected(true);
        // Numbers are one-based: position 0 shows "1" and position 4 shows "5".
        holder.number.setText(String.valueOf(position + 1));
        CopyHandlerUtils copyHandlerUtils = new CopyHandlerUtils(this.context);
        // Read back from the TextView, so the listeners get exactly the string set two lines
        // above.
        String fontName = holder.description.getText().toString();
        // Listeners are set on every bind, which replaces the ones left from a recycled holder's
        // previous item, so clicks act on the text now shown.
        holder.copy.setOnClickListener(new FontCopyClickListener(copyHandlerUtils, fontName));
        holder.share.setOnClickListener(new FavShareClickListener(copyHandlerUtils, fontName));
        holder.layout.setOnClickListener(new FontStyleClickListener(this, fontName));

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_font_adapter,parent,false));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<String> stringArrayList) {
        strings.clear();
        // The items are copied in, so later changes to the caller's list do not reach the adapter
        // until setData is called again.
        strings.addAll(stringArrayList);
        notifyDataSetChanged();
    }


}
