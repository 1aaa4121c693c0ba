/*
 * Lists ListModel entries as numbered rows, each showing the entry's get_name() text with copy and
 * share buttons. The list reference is kept as passed. On each bind, the row text and one-based
 * number are set. A fresh CopyHandlerUtils built from the activity is then shared by the copy and
 * share listeners, and both are given the text just shown.
 */
package com.video.downloader.status.downloader.ad_text.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.adapter.StylishCopyClickListener;
import app.listeners.adapter.StylishShareClickListener;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.model.ListModel;
import com.video.downloader.status.downloader.ad_text.utils.CopyHandlerUtils;

import java.util.List;

public class Text_Adapter extends RecyclerView.Adapter<Text_Adapter.MyViewHolder> {

    public final Activity activity;

    public final List<ListModel> model_lists;

    public Text_Adapter(List<ListModel> list, Activity activity) {
        // The list is not copied, so changes the caller makes appear only after the adapter is
        // notified.
        this.model_lists = list;
        this.activity = activity;
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public final TextView num;
        public final TextView arts;
        public final ImageButton copy;
        public final ImageButton share;

        private MyViewHolder(View view) {
            super(view);

            this.num = view.findViewById(R.id.numk);
            this.copy = view.findViewById(R.id.btn_copy6);
            this.share = view.findViewById(R.id.btn_share6);
            this.arts = view.findViewById(R.id.text_designs);
        }
    }

    @Override
    public int getItemCount() {
        return this.model_lists.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.arts.setText(this.model_lists.get(position).get_name());
        // One-based: the first entry is numbered "1".
        holder.num.setText(String.valueOf(position + 1));
        CopyHandlerUtils copyHandlerUtils = new CopyHandlerUtils(this.activity);
        // Read back from the TextView, so both listeners get exactly the get_name() text set
        // above.
        String text = holder.arts.getText().toString();
        // Reassigned on every bind, so a recycled row's buttons act on the entry it now shows.
        holder.copy.setOnClickListener(new StylishCopyClickListener(copyHandlerUtils, text));
        holder.share.setOnClickListener(new StylishShareClickListener(copyHandlerUtils, text));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself, while the parent only supplies
        // the layout params.
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_text,parent,false));
    }

}
