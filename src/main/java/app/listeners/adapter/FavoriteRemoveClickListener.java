/*
 * Toggles the favourite state of one Fav_Adapter row, using the button's tag as state: a tag of
 * "grey" means not a favourite, any other tag means favourite.
 */
package app.listeners.adapter;

import android.view.View;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.adapters.Fav_Adapter;

import java.util.Objects;

public final class FavoriteRemoveClickListener implements View.OnClickListener {
    public final Fav_Adapter adapter;
    public final Fav_Adapter.ViewHolder holder;
    /**
     * Captured at bind time; it must still index the same item in model_emotis when the click
     * arrives.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        Fav_Adapter fav_Adapter = this.adapter;
        Fav_Adapter.ViewHolder viewHolder = this.holder;
        int position = this.position;
        Objects.requireNonNull(fav_Adapter);
        // Case is ignored, so "GREY" also counts as not favourite; a button with no tag throws
        // NullPointerException from toString.
        if (viewHolder.fav_btn.getTag().toString().equalsIgnoreCase("grey")) {
            fav_Adapter.utils_sharedPreference.addFavorite(fav_Adapter.mContext, fav_Adapter.model_emotis.get(position));
            viewHolder.fav_btn.setTag("red");
            viewHolder.fav_btn.setImageResource(R.drawable.favourite_icon_fill);
            // Returning here keeps the item in the list after it is added back as a favourite.
            return;
        }
        fav_Adapter.utils_sharedPreference.removeFavorite(fav_Adapter.mContext, fav_Adapter.model_emotis.get(position));
        viewHolder.fav_btn.setTag("grey");
        viewHolder.fav_btn.setImageResource(R.drawable.favourite_icon);
        // Only the un-favourite branch also drops the item from the adapter, after the preference
        // and icon have been updated; get runs before remove, so it is the same item.
        fav_Adapter.remove(fav_Adapter.model_emotis.get(position));
    }

    public FavoriteRemoveClickListener(Fav_Adapter fav_Adapter, Fav_Adapter.ViewHolder viewHolder, int position) {
        this.adapter = fav_Adapter;
        this.holder = viewHolder;
        this.position = position;
    }
}
