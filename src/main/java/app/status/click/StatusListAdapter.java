/*
 * Backs a grid of saved status files. Each row shows a rounded thumbnail loaded with Glide, a play
 * icon for videos and an optional checkbox. Tap handlers are attached once per PictureHolder and
 * read the row position from view tags set on each bind. The status list is static, so listener
 * classes reach it and toggle checked flags directly, while this adapter holds selectedCount,
 * itemCount and allSelected. It also deletes files, clears the selection, and keeps a save counter
 * in SharedPreferences that it pushes to CounterListener objects.
 */
package app.status.click;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.activity.Activity_Whatsapp_Main;
import com.video.downloader.status.downloader.model.Model_Status;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.status.listeners.CounterListener;
import app.status.interfaces.ItemSelectListener;
import app.status.util.PrefsUtil;

public class StatusListAdapter extends RecyclerView.Adapter {

    /**
     * Static and replaced by each constructor call, so the newest adapter's list is the one every
     * instance and listener sees.
     */
    public static ArrayList<Model_Status> statuses;
    /**
     * Overwritten on every bind, so it holds the type of the most recently bound row only.
     */
    public String mimeType;
    public final ItemSelectListener selectionListener;
    public final List<CounterListener> listeners;
    public int selectedCount;
    public boolean selectionMode;
    /**
     * Cached by getItemCount and compared with selectedCount to decide select-all.
     */
    public int itemCount;
    public boolean allSelected;
    public String saveCount = "";
    public final Context context;
    /**
     * Added to listeners only for the duration of incrementCounter and removed afterwards.
     */
    public final Activity_Whatsapp_Main host = new Activity_Whatsapp_Main();
    public final ArrayList<String> selectedPaths = new ArrayList<>();

    public boolean showCheckboxes = false;

    public StatusListAdapter(Context context, ArrayList<Model_Status> statuses, ItemSelectListener listener) {
        StatusListAdapter.statuses = statuses;
        this.context = context;
        listeners = new ArrayList();
        this.selectionListener = listener;
    }

    /**
     * When the path does not exist, nothing happens and no toast is shown.
     */
    public void deleteFile(String path, int position) {
        Context context;
        String str;
        File file = new File(path);
        if (file.exists()) {
            if (file.delete()) {
                statuses.remove(position);
                notifyItemRemoved(position);
                // Rebinds the rows after the removed one so their position tags, which shift down
                // by one, are refreshed.
                notifyItemRangeChanged(position, statuses.size());
                context = this.context;
                str = "Delete Success";
            } else {
                context = this.context;
                str = "Delete Failed";
            }
            Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the stored counter string, advances it, and broadcasts the resulting value as
     * saveCount.
     */
    public void incrementCounter() {
        int saveStoryCounter;
        if (PrefsUtil.getCounter(this.context).length() > 0) {
            Integer num = Integer.parseInt(PrefsUtil.getCounter(this.context));
            // the stored counter restarts from 0 once it passes 6
            if (num > 6) {
                saveCounter(0);
                // The value broadcast is still the old one here: a stored 7 saves 0 but reports
                // "7", while a stored 3 saves and reports 4.
                saveStoryCounter = num;
            } else {
                saveStoryCounter = num + 1;
                saveCounter(num + 1);
            }
        } else {
            // An empty stored counter starts the sequence at 1.
            saveStoryCounter = 1;
            saveCounter(1);
        }
        saveCount = String.valueOf(saveStoryCounter);
        // The host is added only if absent and removed after the loop, so it never lingers between
        // calls.
        if (!this.listeners.contains(this.host)) {
            this.listeners.add(this.host);
        }
        for (CounterListener counterListener : this.listeners) {
            counterListener.update(saveCount, this.context);
        }
        this.listeners.remove(this.host);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v =
            LayoutInflater.from(parent.getContext())
                .inflate(
                    R.layout.item_whatsapp_saved_pictures,
                    parent,
                    false
                );
        return new PictureHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean checked;
        PictureHolder pictureHolder = (PictureHolder) holder;
        Model_Status status = statuses.get(position);
        // Every tappable view carries its position as an Integer tag, which the click listeners
        // read back.
        pictureHolder.checkBox.setTag(Integer.valueOf(position));
        pictureHolder.downloadButton.setTag(Integer.valueOf(position));
        pictureHolder.shareButton.setTag(Integer.valueOf(position));
        pictureHolder.itemView.setTag(Integer.valueOf(position));
        Glide
            .with(this.context)
            .load(status.getFull_path())
            .apply(
                new RequestOptions()
                    .transform(
                        new CenterCrop(),
                        new RoundedCorners(10)
                    )
            )
            .into(pictureHolder.thumbnail);
        this.mimeType = getMimeType(status.getFull_path());
        if (this.showCheckboxes) {
            pictureHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            pictureHolder.checkBox.setVisibility(View.GONE);
        }
        // Reads the flag from the shared static list so that recycled holders show the correct
        // check state.
        pictureHolder.checkBox.setChecked(StatusListAdapter.statuses.get(position).isChecked());
        // A new listener object is created on every bind.
        pictureHolder.checkBox.setOnClickListener(new StatusSelectClickListener(this));
        // With a known MIME type, anything containing "video" counts as video; without one, any
        // path not ending in .jpg or .png does. For example, "clip.mp4" maps to video/mp4 and
        // shows the play icon.
        if (!TextUtils.isEmpty(this.mimeType)) {
            checked = this.mimeType.contains("video");
        } else {
            checked = !status.getFull_path().endsWith(".jpg") && !status.getFull_path().endsWith(".png");
        }
        if (checked) {
            pictureHolder.playIcon.setVisibility(View.VISIBLE);
        } else {
            pictureHolder.playIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null when the URL has no extension that the platform MimeTypeMap recognises.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);

        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }

        return type;
    }

    public void saveCounter(int num) {
        // Stores the counter as a string under "ALL" in the "PREFRENCE" preferences; apply writes
        // asynchronously.
        SharedPreferences.Editor editor = this.context.getSharedPreferences("PREFRENCE", Context.MODE_PRIVATE).edit();
        editor.putString("ALL", String.valueOf(num));
        editor.apply();
    }

    /**
     * Unchecks every status, resets the flags and count, reports zero selected, and rebinds all
     * rows so the checkboxes clear.
     */
    public void clearSelection() {
        for (Model_Status wapFilesModel : statuses) {
            wapFilesModel.isChecked = false;
        }
        this.allSelected = false;
        this.selectedCount = 0;
        this.selectionListener.onItemSelected(0);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Also caches the size into itemCount each time RecyclerView asks for it.
        Integer size = statuses.size();
        this.itemCount = size;
        return size;
    }

    /**
     * Its listeners are wired once at creation; they reach the adapter through the adapter field
     * and find the row through view tags.
     */
    public class PictureHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final StatusListAdapter adapter = StatusListAdapter.this;
        public final ImageView thumbnail;
        public final ImageView playIcon;
        public final CheckBox checkBox;
        public final ImageView shareButton;
        public final ImageView downloadButton;
        public PictureHolder(View itemView) {
            super(itemView);
            // Renders the card view with a software layer.
            itemView.findViewById(R.id.card_view_order_cancel).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            thumbnail = itemView.findViewById(R.id.imageView);
            playIcon = itemView.findViewById(R.id.iv_play);
            checkBox = itemView.findViewById(R.id.checkbox);
            shareButton = itemView.findViewById(R.id.img_btn_share);
            shareButton.setOnClickListener(new StatusShareClickListener(this));
            downloadButton = itemView.findViewById(R.id.img_btn_download);
            downloadButton.setOnClickListener(new StatusDeleteClickListener(this));
            itemView.setOnClickListener(new StatusImageClickListener(this));
        }
    }
}
