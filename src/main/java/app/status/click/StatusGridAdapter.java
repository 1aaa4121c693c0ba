/*
 * Grid adapter for saved statuses that binds each Model_Status in the static statuses list to a
 * card. The card has a rounded, center-cropped Glide thumbnail, a play icon for non-.jpg files, a
 * checkbox shown only while showCheckBoxes is set, and a download button hidden once a copy exists
 * in the fixed save folder. Click handlers built on each bind receive the adapter, the position
 * and the holder. copyFile and copyRecursive copy plain files, saveToDownloads copies content
 * URIs, and each ends with a media-scan broadcast. Selection lives in the models' isChecked flags
 * plus selectedCount, and updateCounter keeps a small counter in shared preferences and pushes it
 * to listeners.
 */
package app.status.click;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.activity.Activity_Whatsapp_Main;
import com.video.downloader.status.downloader.model.Model_Status;

import app.status.listeners.CounterListener;
import app.status.interfaces.ItemClickListener;
import app.status.interfaces.ItemSelectListener;
import app.status.util.PrefsUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StatusGridAdapter extends RecyclerView.Adapter {

    /**
     * Static, so all instances and any other class reading it share one list; each constructor
     * call replaces it.
     */
    public static ArrayList<Model_Status> statuses;
    /**
     * Holder bound most recently; it changes on every bind, so it need not be the row the user
     * touched.
     */
    public StatusViewHolder currentHolder;
    /**
     * Added to listeners only for the span of each updateCounter call.
     */
    public final Activity_Whatsapp_Main activity = new Activity_Whatsapp_Main();
    public final Context context;
    public final ItemClickListener itemClickListener;
    public final ItemSelectListener itemSelectedListener;
    /**
     * Receivers of the counter string in updateCounter; starts empty.
     */
    public final List<CounterListener> listeners;
    public final ArrayList<String> selectedNames = new ArrayList();
    public final ArrayList<String> selectedPaths = new ArrayList();
    /**
     * Refreshed from statuses.size() on every getItemCount call.
     */
    public int itemCount;
    /**
     * Last value sent by updateCounter, as a decimal string; empty until the first call.
     */
    public String lastCounter = "";
    public int selectedCount;
    /**
     * Read on every bind, so a change shows only on rows that are rebound afterwards.
     */
    public boolean showCheckBoxes = false;
    public boolean selectAll;
    public boolean selectMode;

    /**
     * Stores i as text under "ALL" in the private "PREFRENCE" file; apply() updates memory at once
     * and writes to disk in the background.
     */
    public void saveCounter(int i) {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("PREFRENCE", Context.MODE_PRIVATE).edit();
        edit.putString("ALL", String.valueOf(i));
        edit.apply();
    }

    /**
     * Overwrites the shared static list with arrayList. The context is kept for preferences, Glide
     * and broadcasts.
     */
    public StatusGridAdapter(Context context, ArrayList<Model_Status> arrayList, ItemClickListener itemClickListener, ItemSelectListener itemSelectListener) {
        statuses = arrayList;
        this.context = context;
        this.listeners = new ArrayList<>();
        this.itemClickListener = itemClickListener;
        this.itemSelectedListener = itemSelectListener;
    }

    /**
     * Unchecks every model, zeroes the count and reports 0 to the select listener, then redraws
     * all rows so each checkbox rebinds unchecked.
     */
    public void clearSelection() {
        Iterator<Model_Status> it = statuses.iterator();
        while (it.hasNext()) {
            it.next().isChecked = false;
        }
        this.selectAll = false;
        this.selectedCount = 0;
        this.itemSelectedListener.onItemSelected(this.selectedCount);
        notifyDataSetChanged();
    }

    /**
     * Creates any missing parent folders and an empty target, then copies through file channels
     * that try-with-resources closes. An IOException from opening or copying reaches the caller.
     */
    public void copyFile(File file, File file2, StatusViewHolder statusViewHolder) throws IOException {
        if (!file2.getParentFile().exists()) {
            file2.getParentFile().mkdirs();
        }
        if (!file2.exists()) {
            file2.createNewFile();
        }
        try (FileChannel channel = new FileInputStream(file).getChannel()) {
            try (FileChannel channel2 = new FileOutputStream(file2).getChannel()) {
                // Copies from position 0 for the source's full size in one call.
                channel2.transferFrom(channel, 0, channel.size());
                // When the target exists, the row's download button is hidden and the media
                // scanner is asked to index the file; a failed broadcast is only logged.
                if (file2.exists()) {
                    statusViewHolder.downloadButton.setVisibility(View.GONE);
                    try {
                        this.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file2)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    statusViewHolder.downloadButton.setVisibility(View.VISIBLE);
                    statusViewHolder.downloadButton.setImageResource(R.drawable.img_download);
                }
            }
        }
    }

    /**
     * Copies a file, or a whole directory tree, into targetDir, keeping names and going one folder
     * deeper per level. Errors are only logged, so the caller never learns of a failed copy.
     */
    public void copyRecursive(String sourcePath, String targetDir, StatusViewHolder statusViewHolder) {
        try {
            File source = new File(sourcePath);
            // The target keeps the source name inside targetDir; for example,
            // copyRecursive("/a/b", "/out") copies /a/b/c.jpg to /out/b/c.jpg.
            File target = new File(targetDir, source.getName());
            if (source.isDirectory()) {
                // File.list() returns null for an unreadable directory; the exception that follows
                // lands in the catch below and skips the rest of that folder.
                for (String name : source.list()) {
                    copyRecursive(new File(source, name).getPath(), target.getPath(), statusViewHolder);
                }
            } else {
                copyFile(source, target, statusViewHolder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates without attaching to the parent, as RecyclerView requires for item views.
        return new StatusViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_whatsapp_pictures, viewGroup, false), this.itemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StatusViewHolder statusViewHolder = (StatusViewHolder) viewHolder;
        this.currentHolder = statusViewHolder;
        Model_Status model_Status = statuses.get(i);
        // Each clickable view carries its position as a tag, so code holding only the view can
        // recover the row.
        statusViewHolder.checkBox.setTag(i);
        statusViewHolder.itemView.setTag(i);
        statusViewHolder.downloadButton.setTag(i);
        statusViewHolder.shareButton.setTag(i);
        if (this.showCheckBoxes) {
            statusViewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            statusViewHolder.checkBox.setVisibility(View.GONE);
        }
        // The check state comes from the model on each bind, so a recycled holder never keeps a
        // previous row's tick.
        statusViewHolder.checkBox.setChecked(statuses.get(i).isChecked());
        statusViewHolder.checkBox.setOnClickListener(new SelectClickListener(this));
        // Transformations run in the listed order: crop to fill first, then round the corners with
        // a 10-pixel radius.
        Glide.with(this.context).load(model_Status.getFull_path()).apply(new RequestOptions().transform(new Transformation[]{new CenterCrop(), new RoundedCorners(10)})).into(statusViewHolder.thumbnail);
        File file = new File(model_Status.getFull_path());
        // Fixed save folder; saveToDownloads writes here and both checks below look here.
        String str = "/storage/emulated/0/Download/Video Downloader/WhatsApp/";
        String str2 = "%2F";
        // Above API 29 the path is a URI string, and the saved name is the text after the last
        // "%2F" (an encoded '/'). For example, "...Statuses%2Fabc.jpg" gives "abc.jpg", the same
        // name saveToDownloads writes.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            String[] split = model_Status.getFull_path().split(str2);
            String full_path = model_Status.getFull_path();
            // With no "%2F" in the path, split returns one piece, so the whole string is used as
            // the name.
            String str3 = full_path.split(str2)[split.length - 1];
            if (new File(str, str3).exists()) {
                statusViewHolder.downloadButton.setVisibility(View.GONE);
            } else {
                statusViewHolder.downloadButton.setVisibility(View.VISIBLE);
                statusViewHolder.downloadButton.setImageResource(R.drawable.img_download);
            }
        } else {
            // At API 29 and below the path is a plain file path, so the copy is matched by file
            // name alone; "/x/Statuses/abc.mp4" is checked as abc.mp4 in the save folder.
            if (new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/", file.getName()).exists()) {
                statusViewHolder.downloadButton.setVisibility(View.GONE);
            } else {
                statusViewHolder.downloadButton.setVisibility(View.VISIBLE);
                statusViewHolder.downloadButton.setImageResource(R.drawable.img_download);
            }
        }
        // Anything not ending in lowercase ".jpg" counts as video and shows the play icon,
        // including ".jpeg" or ".JPG".
        if (!model_Status.getFull_path().endsWith(".jpg")) {
            statusViewHolder.playIcon.setVisibility(View.VISIBLE);
        } else {
            statusViewHolder.playIcon.setVisibility(View.GONE);
        }
        // Download and item-click listeners are rebuilt on each bind with the current position and
        // holder.
        statusViewHolder.downloadButton.setOnClickListener(new StatusSaveClickListener(this, i, statusViewHolder));
        statusViewHolder.itemView.setOnClickListener(new SavedItemClickListener(this, i, statusViewHolder));
    }

    /**
     * Copies the content at URI str into the WhatsApp folder, using the name after the last "%2F",
     * then requests a media scan. Returns false only on IOException. A read of 0 or -1 bytes ends
     * the copy.
     */
    public boolean saveToDownloads(Context context2, String str) {
        // Creates the save folder on first use; mkdirs also creates missing parents.
        if (!new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/").exists()) {
            new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/").mkdirs();
        }
        Uri fromFile = Uri.fromFile(new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/" + str.split("%2F")[str.split("%2F").length - 1]));
        try {
            InputStream openInputStream = context2.getContentResolver().openInputStream(Uri.parse(str));
            // Mode "w" writes over an existing file with the same name.
            OutputStream openOutputStream = context2.getContentResolver().openOutputStream(fromFile, "w");
            // Copies in 1 KB chunks; each write uses only the count just read, so a short final
            // read writes no stale bytes.
            byte[] bArr = new byte[1024];
            while (true) {
                int read = openInputStream.read(bArr);
                if (read > 0) {
                    openOutputStream.write(bArr, 0, read);
                } else {
                    // Both streams are closed, and the output flushed, before the scan request, so
                    // the scanner sees the complete file.
                    openInputStream.close();
                    openOutputStream.flush();
                    openOutputStream.close();
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(fromFile);
                    context2.sendBroadcast(intent);
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public int getItemCount() {
        this.itemCount = statuses.size();
        return this.itemCount;
    }

    /**
     * Views of one card. Share clicks are wired once here, while download and item clicks are
     * wired on each bind.
     */
    public class StatusViewHolder extends RecyclerView.ViewHolder {

        /**
         * The enclosing adapter, reachable from listeners that are handed only this holder.
         */
        public final StatusGridAdapter adapter = StatusGridAdapter.this;
        public final CheckBox checkBox;
        public final CardView cardView;
        public final ImageView downloadButton;
        public final ImageView playIcon;
        public final ImageView shareButton;
        public final ImageView thumbnail;

        public StatusViewHolder(View view, ItemClickListener itemClickListener) {
            super(view);
            this.playIcon = view.findViewById(R.id.iv_play);
            this.checkBox = view.findViewById(R.id.checkbox);
            this.cardView = (CardView) view.findViewById(R.id.card_view_order_cancel);
            // The card is drawn in software.
            this.cardView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            this.thumbnail = (ImageView) view.findViewById(R.id.imageView);
            this.shareButton = (ImageView) view.findViewById(R.id.img_btn_share);
            this.shareButton.setOnClickListener(new SavedShareClickListener(this));
            this.downloadButton = (ImageView) view.findViewById(R.id.img_btn_download);
        }
    }

    /**
     * If nothing is stored it saves 1. Otherwise it parses the stored counter: at most 6 it saves
     * one more, so "3" becomes 4; above 6 it saves 0.
     */
    public void updateCounter() {
        int length = PrefsUtil.getCounter(this.context).length();
        int i = 1;
        if (length > 0) {
            // Integer.parseInt throws NumberFormatException on non-numeric text, and nothing here
            // catches it.
            i = Integer.parseInt(PrefsUtil.getCounter(this.context));
            if (i > 6) {
                saveCounter(0);
            } else {
                i++;
                saveCounter(i);
            }
        } else {
            saveCounter(i);
        }
        // lastCounter takes i as computed above.
        this.lastCounter = String.valueOf(i);
        // The activity is added only if absent and removed after the loop, so repeated calls leave
        // listeners as they were.
        if (!this.listeners.contains(this.activity)) {
            this.listeners.add(this.activity);
        }
        // Every listener gets the same string and context.
        for (CounterListener update : this.listeners) {
            update.update(this.lastCounter, this.context);
        }
        this.listeners.remove(this.activity);
    }
}
