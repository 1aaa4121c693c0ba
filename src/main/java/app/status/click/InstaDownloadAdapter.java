/*
 * RecyclerView adapter for a list of downloaded media paths. Each bound row loads a thumbnail with
 * Glide, or a headphone drawable for paths containing .mp3, and shows a play badge for .mp4 paths.
 * Each row gets item, share and delete listeners that carry this adapter and the bound position. A
 * delete changes mediaPaths in place and then calls notifyDataSetChanged, so the list object
 * passed to the constructor is the one being changed.
 */
package app.status.click;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.video.downloader.status.downloader.R;

import app.status.interfaces.InstaDownloadListener;

import java.util.ArrayList;

public class InstaDownloadAdapter extends RecyclerView.Adapter {

    public final ArrayList<String> mediaPaths;
    public final InstaDownloadListener callback;
    public final Context context;
    /**
     * Holds only the most recently inflated row, because each onCreateViewHolder call overwrites
     * it.
     */
    public View inflatedView;

    public int getItemCount() {
        return this.mediaPaths.size();
    }

    /**
     * Looks up the row's image, play, share and delete views once, so binding can reuse them.
     */
    public static class InstaViewHolder extends RecyclerView.ViewHolder {
        public final ImageView deleteButton;
        public final ImageView image;
        public final ImageView playButton;
        public final ImageView shareButton;

        public InstaViewHolder(View view) {
            super(view);
            // The card draws in software.
            view.findViewById(R.id.cv_img_item).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            this.image = view.findViewById(R.id.imginsta);
            this.deleteButton = view.findViewById(R.id.delete);
            this.shareButton = view.findViewById(R.id.share);
            this.playButton = view.findViewById(R.id.play);
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder instaViewHolder, int position) {
        Drawable drawable;
        RequestBuilder<Drawable> load;
        BaseRequestOptions<RequestOptions> options;
        InstaViewHolder holder = (InstaViewHolder) instaViewHolder;
        // A path containing .mp3 gets the headphone drawable; every other path is handed to Glide
        // as a string.
        if (this.mediaPaths.get(position).contains(".mp3")) {
            drawable = this.context.getResources().getDrawable(R.drawable.headphone);
            load = Glide.with(this.context).load(drawable);
            options = new RequestOptions();
        } else {
            load = Glide.with(this.context).load(mediaPaths.get(position));
            options = new RequestOptions();
        }
        // fitCenter scales the whole image to fit inside the view without cropping.
        load.apply(options.fitCenter()).into(holder.image);
        // The play badge is shown only when the path contains .mp4.
        holder.playButton.setVisibility(mediaPaths.get(position).contains(".mp4") ? View.VISIBLE : View.GONE);
        // Positions are fixed when the row is bound. After a removal, the full refresh rebinds the
        // rows so the captured positions match the list again.
        holder.itemView.setOnClickListener(new PositionClickListener(this, position));
        holder.shareButton.setOnClickListener(new InstaShareClickListener(this, position));
        holder.deleteButton.setOnClickListener(new InstaDeleteClickListener(this, position));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        this.inflatedView = LayoutInflater.from(this.context).inflate(R.layout.item_insta_download, viewGroup, false);
        return new InstaViewHolder(this.inflatedView);
    }

    public InstaDownloadAdapter(Context context, ArrayList<String> mediaPaths, InstaDownloadListener callback) {
        this.context = context;
        this.mediaPaths = mediaPaths;
        this.callback = callback;
    }
}
