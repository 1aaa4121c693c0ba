/*
 * Builds one list row per saved media item: the file name, a thumbnail loaded through Glide with a
 * placeholder chosen by category, a play badge for audio or video paths, and open, share and
 * delete handlers bound to the row's position. The item list is kept in a static field, so the
 * click listeners and the delete confirmation read it through the class rather than an instance.
 * Building a new adapter replaces that list for all of them. A confirmed delete removes the entry
 * from the list and shows the empty view when the list reaches zero.
 */
package app.status.click;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.sollerex.listener.MediaItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.video.downloader.status.downloader.R;

import java.io.File;
import java.util.ArrayList;

public class CreationAdapter extends BaseAdapter {

    public final Activity activity;
    /**
     * Shared by all instances and read directly by the listeners. The constructor overwrites it,
     * so the most recently built adapter decides what every handler sees.
     */
    public static ArrayList<MediaItem> items;
    public final LayoutInflater inflater;
    public final String category;
    /**
     * Made visible by the delete confirmation once the list becomes empty; nothing here hides it
     * again.
     */
    public final TextView emptyView;

    @SuppressLint({"ResourceType","ViewHolder", "InflateParams"})
    public View getView(int position, View view, ViewGroup parent) {
        RequestManager with;
        MediaItem photo;
        // A fresh row is inflated on every call and the recycled view argument is ignored, so each
        // row is built and bound from scratch.
        View inflate = this.inflater.inflate(R.layout.item_creation, null, false);
        ImageView imageView = inflate.findViewById(R.id.imageView);
        ImageView deleteIcon = inflate.findViewById(R.id.imgDelete);
        ((TextView) inflate.findViewById(R.id.txtname)).setText(new File(items.get(position).path).getName());
        ImageView share = inflate.findViewById(R.id.img_share);
        // The play badge shows when the path contains .mp4 or .mp3 anywhere; for example,
        // "clip.mp4" shows it and "photo.jpg" hides it.
        inflate.findViewById(R.id.playicon).setVisibility(!items.get(position).path.contains(".mp4") && !items.get(position).path.contains(".mp3") ? View.GONE : View.VISIBLE);
        int placeholderId = R.drawable.img_image;
        BaseRequestOptions options;
        // The three still-image categories skip the else and use the shared loading code after it
        // with the default image placeholder. Every other category loads and returns inside the
        // else.
        if (this.category.equals("WhatsApp Images") || this.category.equals("WallPaper") || this.category.equals("WhatsApp Profile Photos")) {
            with = Glide.with(this.activity);
            photo = items.get(position);
        } else {
            if (this.category.equals("WhatsApp Video")) {
                RequestManager with2 = Glide.with(this.activity);
                String str = items.get(position).path;
                options = with2.load(str);
                placeholderId = R.drawable.img_videos;
            } else if (this.category.equals("WhatsApp Stickers")) {
                RequestManager with3 = Glide.with(this.activity);
                String str2 = items.get(position).path;
                options = with3.load(str2);
                placeholderId = R.drawable.img_stickers;
            } else if (this.category.equals("WhatsApp Animated Gifs")) {
                RequestManager with4 = Glide.with(this.activity);
                // Animated items are loaded from a file Uri built from the path, not from the raw
                // path string.
                Uri uri = Uri.fromFile(new File(items.get(position).path));
                options = with4.load(uri);
                placeholderId = R.drawable.placeholder;
            } else {
                with = Glide.with(this.activity);
                photo = items.get(position);
                options = with.load(photo.path);
            }
            ((RequestBuilder) options.placeholder(placeholderId)).into(imageView);
            imageView.setOnClickListener(new CreationOpenClickListener(this, position));
            share.setOnClickListener(new CreationShareClickListener(this, position));
            deleteIcon.setOnClickListener(new CreationDeleteClickListener(this, position));
            return inflate;
        }
        options = with.load(photo.path);
        ((RequestBuilder) options.placeholder(placeholderId)).into(imageView);
        imageView.setOnClickListener(new CreationOpenClickListener(this, position));
        share.setOnClickListener(new CreationShareClickListener(this, position));
        deleteIcon.setOnClickListener(new CreationDeleteClickListener(this, position));
        return inflate;
    }

    public CreationAdapter(Activity activity, ArrayList<MediaItem> arrayList2, String str, TextView textView) {
        this.activity = activity;
        items = arrayList2;
        this.inflater = LayoutInflater.from(activity);
        this.category = str;
        this.emptyView = textView;
    }

    public int getCount() {
        return items.size();
    }

    /**
     * Returns the position itself, not the MediaItem; callers read items directly for the data.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }
}
