/*
 * Lists strings in a RecyclerView. Each row shows its text, its 1-based position and a copy button
 * whose listener receives the row's string and a CopyHandlerUtils built from the adapter's
 * context. The adapter owns its list: setData copies the given items into it and redraws every
 * row.
 */
package com.video.downloader.status.downloader.ad_text.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.adapter.FavCopyClickListener;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.utils.CopyHandlerUtils;

import java.util.ArrayList;

public class Floating_Adapter extends RecyclerView.Adapter<Floating_Adapter.ViewHolder> {
    public final Context context;
    public final ArrayList<String> strings = new ArrayList<>();


    public Floating_Adapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.strings.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        String str = this.strings.get(i);
        viewHolder.textView.setText(this.strings.get(i));
        TextView textView = viewHolder.count;
        // Position 0 displays "1", so the numbering starts at one.
        textView.setText(i + 1 + "");
        CopyHandlerUtils copyHandlerUtils = new CopyHandlerUtils(this.context);
        // A new CopyHandlerUtils is made on each bind, and the listener keeps the string read at
        // bind time.
        viewHolder.imgCopy.setOnClickListener(new FavCopyClickListener(copyHandlerUtils, str));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_list_style_floating, viewGroup, false));
    }


    /**
     * Copies the elements instead of keeping the caller's list, so later changes to that list
     * appear only after setData is called again.
     */
    public void setData(ArrayList<String> arrayList) {
        this.strings.clear();
        this.strings.addAll(arrayList);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView count;
        public final View imgCopy;
        public final TextView textView;

        public ViewHolder(View view) {
            super(view);
            this.textView = view.findViewById(R.id.txt_result);
            this.count = view.findViewById(R.id.numflo);
            this.imgCopy = view.findViewById(R.id.btn_copy);
        }
    }
}
