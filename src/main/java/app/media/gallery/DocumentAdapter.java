/*
 * Builds one list row per media file: the file's name, a readable size and a thumbnail that Glide
 * loads, plus click and delete listeners that each get this adapter and the row's position. All
 * row data comes from the items list passed to the constructor. Files that aren't JPG or PNG
 * pictures get a placeholder or fallback image picked by the category string.
 */
package app.media.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.sollerex.listener.MediaItem;

import com.bumptech.glide.Glide;
import com.video.downloader.status.downloader.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class DocumentAdapter extends BaseAdapter {

    public final Activity activity;
    public final ArrayList<MediaItem> items;
    public final LayoutInflater inflater;
    public final String category;
    public final TextView statusText;
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }

    /**
     * The caller's list is stored by reference, so changes made to it elsewhere show up on the
     * next getCount or getView.
     */
    public DocumentAdapter(Activity activity, ArrayList<MediaItem> items, String category, TextView statusText) {
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
        this.category = category;
        this.statusText = statusText;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the MediaItem, so code that needs the entry reads items
        // directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"ResourceType", "ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and ignores convertView, so every row gets its own views
        // and listeners for its position.
        View view = inflater.inflate(R.layout.item_document_adapter, null, false);
        ImageView imageView = view.findViewById(R.id.imageView);
        CardView cardView = view.findViewById(R.id.btn_item);
        TextView name = view.findViewById(R.id.txt_name);
        TextView size = view.findViewById(R.id.txt_size);
        ImageView deleteIcon = view.findViewById(R.id.btn_del);

        File file = new File(items.get(position).path);
        String displayName = file.getName();
        name.setText(displayName);

        // File.length returns 0 for a missing file, so such a row shows "0" with no unit.
        long sizeInBytes = file.length();
        String formattedSize = "0";

        if (sizeInBytes > 0) {
            String[] units = new String[]{"B", "KB", "MB", "GB", "TB", "PB", "EB"};
            // This is the power of 1024 that picks the unit. For 1,536,000 bytes, 6.186 / 3.010
            // truncates to 2 (MB), and 1,536,000 / 1,048,576 prints as "1.5 MB". For 1,023 bytes
            // it is 0, giving "1,023 B".
            int digitGroups = (int) (Math.log10(sizeInBytes) / Math.log10(1024));
            DecimalFormat df = new DecimalFormat("#,##0.#");
            formattedSize = df.format(sizeInBytes / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        }
        size.setText(formattedSize);

        // This is a case-sensitive substring test on the whole path, with only .JPG as an
        // upper-case variant, so paths such as .jpeg or .PNG go on to the category branches.
        if (items.get(position).path.contains(".jpg") || items.get(position).path.contains(".png") || items.get(position).path.contains(".JPG")) {
            Glide.with(activity).load(items.get(position).path).placeholder(R.drawable.placeholder).into(imageView);
        } else {
            if (category.equals("WhatsApp Images") || category.equals("WallPaper") || category.equals("WhatsApp Profile Photos")) {
                Glide.with(activity).load(items.get(position).path).placeholder(R.drawable.img_image).into(imageView);
            } else if (category.equals("WhatsApp Video")) {
                Glide.with(activity).load(items.get(position).path).placeholder(R.drawable.img_videos).into(imageView);
            } else if (category.equals("WhatsApp Stickers")) {
                Glide.with(activity).load(items.get(position).path).placeholder(R.drawable.img_stickers).into(imageView);
            } else if (category.equals("WhatsApp Animated Gifs")) {
                // The GIF category is loaded through a file Uri rather than the raw path string.
                Glide.with(activity).load(Uri.fromFile(new File(items.get(position).path))).placeholder(R.drawable.img_gif).into(imageView);
            } else {
                // Any other category shows a fixed audio drawable and never loads the file.
                Glide.with(activity).load(R.drawable.img_audio).into(imageView);
            }
        }

        // Both listeners are bound to this row's position, which must still index the same entry
        // in items when they fire.
        cardView.setOnClickListener(new MediaItemClickListener(this, position));

        deleteIcon.setOnClickListener(new ConfirmDeleteListener(this, position));

        return view;
    }
}
