/*
 * Binds each EmotiModel's name to a row and picks the heart icon by looking the model up in the
 * saved favourites. The heart's listener receives the adapter, the holder and the bind position,
 * so it can change that row in place.
 */
package com.video.downloader.status.downloader.ad_text.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.adapter.EmoticonCopyClickListener;
import app.listeners.adapter.EmoticonShareClickListener;
import app.listeners.adapter.EmoticonStyleClickListener;
import app.listeners.adapter.FavoriteToggleClickListener;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.model.EmotiModel;
import com.video.downloader.status.downloader.ad_text.utils.CopyHandlerUtils;
import com.video.downloader.status.downloader.ad_text.utils.SharedPreferenceUtils;

import java.util.List;

/**
 * Lists emoticons with copy, share, the style sheet on a row tap, and a favourite heart.
 */
public class Emoticons_Adapter extends RecyclerView.Adapter<Emoticons_Adapter.MyViewHolder> {
    public final Activity activity;
    /**
     * The caller's list is stored, not copied, so rows show whatever that list holds when they are
     * rebound.
     */
    public final List<EmotiModel> model_emotis;
    public final SharedPreferenceUtils utils_sharedPreference;

    public Emoticons_Adapter(Activity activity, List<EmotiModel> model_emotis) {
        this.activity = activity;
        this.model_emotis = model_emotis;
        this.utils_sharedPreference = new SharedPreferenceUtils();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final ImageView favBtn;
        public final ImageView copy;
        public final ImageView share;

        public MyViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.emoti_text);
            favBtn = view.findViewById(R.id.fav_btn);
            copy = view.findViewById(R.id.emoti_copy);
            share = view.findViewById(R.id.emoti_share);
        }
    }

    @Override
    public int getItemCount() {
        return model_emotis.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String text = model_emotis.get(position).getName();
        holder.text.setText(text);
        // Favourites are read again on every bind, so a heart changed elsewhere shows once the row
        // is rebound. A null result counts as no favourites.
        List<EmotiModel> favorites = utils_sharedPreference.getFavorites(activity);
        // Membership uses List.contains, so it depends on how EmotiModel defines equals.
        if (favorites != null && favorites.contains(model_emotis.get(position))) {
            // The tag mirrors the icon: "red" goes with the filled heart and "grey" with the
            // outline.
            holder.favBtn.setTag("red");
            holder.favBtn.setImageResource(R.drawable.favourite_icon_fill);
        } else {
            holder.favBtn.setTag("grey");
            holder.favBtn.setImageResource(R.drawable.favourite_icon);
        }
        // A new CopyHandlerUtils is made on each bind and shared by that row's copy and share
        // listeners.
        CopyHandlerUtils copyHandlerUtils = new CopyHandlerUtils(activity);
        holder.copy.setOnClickListener(new EmoticonCopyClickListener(copyHandlerUtils, text));
        holder.share.setOnClickListener(new EmoticonShareClickListener(copyHandlerUtils, text));
        // A tap anywhere on the row opens the style action, separately from the copy and share
        // buttons.
        holder.itemView.setOnClickListener(new EmoticonStyleClickListener(this, text));
        holder.favBtn.setOnClickListener(new FavoriteToggleClickListener(this, holder, position));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_emoticon, parent, false));
    }
}
