/*
 * Keeps one source text and a table of digit styles, and converts the text again for each row as
 * it binds. setText swaps the text and rebinds every row. The converted string is what the copy,
 * share and row listeners receive.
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

import app.listeners.adapter.FontShareClickListener;
import app.listeners.adapter.NumberStyleClickListener;
import app.listeners.adapter.PlainCopyClickListener;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.utils.CopyHandlerUtils;

/**
 * One row per number style: the text with each digit replaced by that style's digit.
 */
public class Number_Adapter extends RecyclerView.Adapter<Number_Adapter.MyViewHolder> {
    public final Context context;
    /**
     * The plain characters to replace, one single-character string each. Index i picks entry i of
     * a style row.
     */
    public final String[] mArrayNumber;
    /**
     * One inner array per style. Each must have an entry for every index of mArrayNumber, or
     * convert goes out of bounds.
     */
    public final String[][] mArrayNumberStyle;
    /**
     * Not final: setText replaces it and triggers a full rebind.
     */
    public String text;

    public Number_Adapter(Context context, String[] mArrayNumber, String[][] mArrayNumberStyle, String text, int type) {
        this.context = context;
        this.mArrayNumber = mArrayNumber;
        this.mArrayNumberStyle = mArrayNumberStyle;
        this.text = text;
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

    public void setText(String text) {
        this.text = text;
        notifyDataSetChanged();
    }

    /**
     * Characters that are not digits stay as they are.
     */
    private String convert(String[] style) {
        StringBuilder builder = new StringBuilder();
        // Works one UTF-16 char at a time, so a character outside the Basic Multilingual Plane is
        // looked up as two separate halves.
        for (int i = 0; i < text.length(); i++) {
            String c = String.valueOf(text.charAt(i));
            // A linear search over mArrayNumber for every character. For the text "a3" where
            // mArrayNumber[3] is "3", 'a' gives -1 and is kept as is, while '3' gives 3 and
            // becomes style[3].
            int index = java.util.Arrays.asList(mArrayNumber).indexOf(c);
            builder.append(index == -1 ? c : style[index]);
        }
        return builder.toString();
    }

    @Override
    public int getItemCount() {
        // The row count depends only on the style table, so an empty text still yields one empty
        // row per style.
        return mArrayNumberStyle.length;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String styled = convert(mArrayNumberStyle[position]);
        holder.description.setText(styled);
        holder.description.setSelected(true);
        holder.number.setText(String.valueOf(position + 1));
        CopyHandlerUtils copyHandlerUtils = new CopyHandlerUtils(context);
        holder.copy.setOnClickListener(new PlainCopyClickListener(copyHandlerUtils, styled));
        holder.share.setOnClickListener(new FontShareClickListener(copyHandlerUtils, styled));
        holder.layout.setOnClickListener(new NumberStyleClickListener(this, styled));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_font_adapter, parent, false));
    }
}
