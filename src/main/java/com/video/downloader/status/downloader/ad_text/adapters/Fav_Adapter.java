/*
 * Shows a list of favourite EmotiModels that it shares with its caller, always drawn with the
 * filled heart. Copy and share act on the row's model, and the heart's listener receives the
 * adapter, the holder and the bind position. remove takes a model out of the shared list.
 */
package com.video.downloader.status.downloader.ad_text.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.adapter.EmotiModelCopyClickListener;
import app.listeners.adapter.EmotiModelShareClickListener;
import app.listeners.adapter.FavoriteRemoveClickListener;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.model.EmotiModel;
import com.video.downloader.status.downloader.ad_text.utils.CopyHandlerUtils;
import com.video.downloader.status.downloader.ad_text.utils.SharedPreferenceUtils;

import java.util.List;

/**
 * Lists the saved favourites. Every row starts as a favourite (red heart); un-hearting removes it.
 */
public class Fav_Adapter extends RecyclerView.Adapter<Fav_Adapter.ViewHolder> {
    /**
     * Used to inflate rows and to build each row's CopyHandlerUtils.
     */
    public final Context mContext;
    /**
     * Stored by reference, so remove also takes the model out of the caller's list.
     */
    public final List<EmotiModel> model_emotis;
    public final SharedPreferenceUtils utils_sharedPreference;

    public Fav_Adapter(Context context, List<EmotiModel> model_emotis) {
        this.mContext = context;
        this.model_emotis = model_emotis;
        this.utils_sharedPreference = new SharedPreferenceUtils();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final ImageView fav_btn;
        public final ImageView copy;
        public final ImageView share;

        public ViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.emoti_text);
            fav_btn = view.findViewById(R.id.fav_btn);
            copy = view.findViewById(R.id.emoti_copy);
            share = view.findViewById(R.id.emoti_share);
        }
    }

    /**
     * Every row is rebound, because the row listeners keep their bind-time position.
     */
    public void remove(EmotiModel model) {
        // List.remove drops only the first element equal to the model, by EmotiModel's equals. A
        // model not in the list leaves it unchanged, but every row is still rebound.
        model_emotis.remove(model);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return model_emotis.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EmotiModel model = model_emotis.get(position);
        holder.text.setText(model.getName());
        // Unlike Emoticons_Adapter, no favourites lookup is made: every row listed here is drawn
        // as a favourite.
        holder.fav_btn.setTag("red");
        holder.fav_btn.setImageResource(R.drawable.favourite_icon_fill);
        // One CopyHandlerUtils per bind serves both the copy and the share listener.
        CopyHandlerUtils copyHandlerUtils = new CopyHandlerUtils(mContext);
        // Copy and share receive the model itself rather than its name string.
        holder.copy.setOnClickListener(new EmotiModelCopyClickListener(copyHandlerUtils, model));
        holder.share.setOnClickListener(new EmotiModelShareClickListener(copyHandlerUtils, model));
        holder.fav_btn.setOnClickListener(new FavoriteRemoveClickListener(this, holder, position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_emoticon, parent, false));
    }
}
