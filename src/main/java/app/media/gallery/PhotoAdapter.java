/*
 * Builds one grid or list row per media entry: a Glide thumbnail, the entry's name, a readable
 * size and a play icon for MP4 or MP3 paths. Tapping the image and the delete icon each call a
 * listener that gets this adapter and the position. The size comes from getFileSize, which totals
 * all files under a folder when an entry is a folder, and formatFileSize then turns that total
 * into text.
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

import app.sollerex.listener.MediaItem;

import com.bumptech.glide.Glide;
import com.video.downloader.status.downloader.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class PhotoAdapter extends BaseAdapter {

    public final LayoutInflater inflater;
    public final Activity activity;
    public final String category;
    /**
     * The list is static, so every PhotoAdapter instance, and any code reading PhotoAdapter.items,
     * sees the list from the most recent constructor call.
     */
    public static ArrayList<MediaItem> items;
    public final TextView titleView;

    public PhotoAdapter(Activity activity, ArrayList<MediaItem> items, String category, TextView titleView) {
        this.activity = activity;
        PhotoAdapter.items = items;
        this.inflater = LayoutInflater.from(activity);
        this.category = category;
        this.titleView = titleView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"ResourceType", "ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and ignores convertView, so listeners are bound freshly per
        // row.
        View view = inflater.inflate(R.layout.item_c_photoadapter, null, false);
        ImageView imageView = view.findViewById(R.id.imageView);
        ImageView deleteIcon = view.findViewById(R.id.imgDelete);
        TextView size = view.findViewById(R.id.txtsize);
        TextView name = view.findViewById(R.id.txtname);

        File file = new File(items.get(position).path);
        String displayName = file.getName();
        name.setText(displayName);

        long sizeInBytes = getFileSize(file);
        String formattedSize = formatFileSize(sizeInBytes);
        size.setText(formattedSize);

        ImageView playIcon = view.findViewById(R.id.playicon);

        // This is a plain substring match, so a path containing ".mp4" anywhere, such as inside a
        // folder name, also shows the play icon.
        if (items.get(position).path.contains(".mp4") || items.get(position).path.contains(".mp3")) {
            playIcon.setVisibility(View.VISIBLE);
        } else {
            playIcon.setVisibility(View.GONE);
        }

        // Only the placeholder varies by category. Every category loads the path itself, unlike
        // DocumentAdapter's audio fallback.
        if (category.equals("WhatsApp Images") || category.equals("WallPaper") || category.equals("WhatsApp Profile Photos")) {
            Glide.with(activity).load(items.get(position).path).placeholder(R.drawable.img_image).into(imageView);
        } else if (category.equals("WhatsApp Video")) {
            Glide.with(activity).load(items.get(position).path).placeholder(R.drawable.img_videos).into(imageView);
        } else if (category.equals("WhatsApp Stickers")) {
            Glide.with(activity).load(items.get(position).path).placeholder(R.drawable.img_stickers).into(imageView);
        } else if (category.equals("WhatsApp Animated Gifs")) {
            // The GIF category loads through a file Uri and uses the generic placeholder.
            Glide.with(activity).load(Uri.fromFile(new File(items.get(position).path))).placeholder(R.drawable.placeholder).into(imageView);
        } else {
            Glide.with(activity).load(items.get(position).path).placeholder(R.drawable.img_image).into(imageView);
        }

        // The open and delete listeners both get this adapter and the row's position.
        imageView.setOnClickListener(new OpenAlbumListener(this, position));

        deleteIcon.setOnClickListener(new ConfirmDeleteAlbumListener(this, position));

        return view;
    }

    private String formatFileSize(long sizeInBytes) {
        // Zero or negative sizes, including missing files and empty or unreadable folders, show
        // "0" with no unit. This also keeps log10 from being applied to zero.
        if (sizeInBytes <= 0) {
            return "0";
        }

        String[] units = new String[]{"B", "KB", "MB", "GB", "TB", "PB", "EB"};
        // This is the unit index. For example, 5,000 bytes gives 3.699 / 3.010, which truncates to
        // 1 (KB), and 5,000 / 1,024 = 4.88 prints as "4.9 KB".
        int digitGroups = (int) (Math.log10(sizeInBytes) / Math.log10(1024));
        DecimalFormat df = new DecimalFormat("#,##0.#");
        return df.format(sizeInBytes / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    // Size of a file, or the summed size of a directory's contents
    public final long getFileSize(final File file) {
        long size = 0;
        if (file.isFile())
            size = file.length();
        else {
            // listFiles returns null for a path that isn't a readable directory, and such a path
            // adds nothing to the total.
            final File[] subFiles = file.listFiles();
            if (subFiles != null) {
                // Subfolders are summed by recursion to any depth. Folder entries add only their
                // contents' sizes, not their own length.
                for (File subFile : subFiles) {
                    if (subFile.isFile())
                        size += subFile.length();
                    else
                        size += getFileSize(subFile);
                }
            }
        }
        return size;
    }

}
