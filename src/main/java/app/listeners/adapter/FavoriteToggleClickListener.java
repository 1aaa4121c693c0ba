/*
 * Toggles the favourite state of one Emoticons_Adapter row, using the button's tag as state: a tag
 * of "grey" means not a favourite, any other tag means favourite.
 */
package app.listeners.adapter;

import android.view.View;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.adapters.Emoticons_Adapter;

import java.util.Objects;

public final class FavoriteToggleClickListener implements View.OnClickListener {
    public final Emoticons_Adapter adapter;
    public final Emoticons_Adapter.MyViewHolder holder;
    /**
     * Captured at bind time; it must still index the same item in model_emotis when the click
     * arrives.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        Emoticons_Adapter emoticons_Adapter = this.adapter;
        Emoticons_Adapter.MyViewHolder myViewHolder = this.holder;
        int position = this.position;
        Objects.requireNonNull(emoticons_Adapter);
        // Case is ignored, so "GREY" also counts as not favourite; a button with no tag throws
        // NullPointerException from toString.
        if (myViewHolder.favBtn.getTag().toString().equalsIgnoreCase("grey")) {
            emoticons_Adapter.utils_sharedPreference.addFavorite(emoticons_Adapter.activity, emoticons_Adapter.model_emotis.get(position));
            // After adding, the tag becomes "red" so the next click takes the removing branch.
            myViewHolder.favBtn.setTag("red");
            myViewHolder.favBtn.setImageResource(R.drawable.favourite_icon_fill);
            return;
        }
        // Unlike the Fav_Adapter handler, the item stays in the list here; only the stored
        // favourite, the tag and the icon change.
        emoticons_Adapter.utils_sharedPreference.removeFavorite(emoticons_Adapter.activity, emoticons_Adapter.model_emotis.get(position));
        myViewHolder.favBtn.setTag("grey");
        myViewHolder.favBtn.setImageResource(R.drawable.favourite_icon);
    }

    public FavoriteToggleClickListener(Emoticons_Adapter emoticons_Adapter, Emoticons_Adapter.MyViewHolder myViewHolder, int position) {
        this.adapter = emoticons_Adapter;
        this.holder = myViewHolder;
        this.position = position;
    }
}
