/*
 * Scans the WhatsApp media folder and lists each top-level subfolder that holds data, as a grid
 * tile with its size and a delete button. onCreate shows a progress dialog and starts
 * LoadFilesTask. The task fills items, paths and totalSize off the main thread. onPostExecute then
 * shows the total, builds a CategoryAdapter over items, and dismisses the dialog. Sizes are summed
 * recursively by getFolderSize and turned into text by formatSize.
 */
package com.video.downloader.status.downloader.wclearcatch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.sollerex.listener.AlbumDeletePromptListener;
import app.sollerex.listener.AlbumEntry;
import app.sollerex.listener.SolleRexBackListener;
import app.sollerex.listener.SolleRexItemClickListener;

import com.bumptech.glide.Glide;
import com.video.downloader.status.downloader.R;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class Activity_SolleRex extends Activity {
    public TextView noDataView;
    public CategoryAdapter adapter;
    public ArrayList<AlbumEntry> items;
    public GridView gridView;
    public ProgressDialog progressDialog;
    /**
     * Total bytes of every top-level entry. It stays 0 if the media folder can't be listed.
     */
    public long totalSize = 0;
    /**
     * One absolute path per top-level entry, in listing order, including entries that are filtered
     * out. Its indexes follow the listing, not items.
     */
    public String[] paths;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sollerex_activity);
        this.items = new ArrayList<>();
        this.gridView = findViewById(R.id.gridviewDatas);
        this.noDataView = findViewById(R.id.no_data);
        findViewById(R.id.progressbar).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.toptv)).setText("Clear Cache");
        findViewById(R.id.sizell).setVisibility(View.VISIBLE);
        progressDialog = ProgressDialog.show(this, "", "Please wait...", true);
        progressDialog.show();
        // The scan runs in the background, and the dialog shown above is dismissed only in
        // onPostExecute.
        new LoadFilesTask(this).execute();
        findViewById(R.id.galeryback).setOnClickListener(new SolleRexBackListener(this));
        this.gridView.setOnItemClickListener(new SolleRexItemClickListener(this));
    }
   /**
    * Recursively sums file lengths. A plain file or an unreadable folder lists as null and counts
    * 0.
    */
   public final long getFolderSize(File folder) {
        long length = 0;
        File[] files = folder.listFiles();
        int count = files == null ? 0 : files.length;
        for (int i = 0; i < count; i++) {
            if (files[i].isFile()) {
                length += files[i].length();
            } else {
                length += getFolderSize(files[i]);
            }
        }
        return length;
    }


    public String formatSize(long size) {
        // Zero and negative sizes return "0" with no unit, because log10 is unusable for them. The
        // task's filter relies on this exact string.
        if (size < 1) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB", "PB", "EB"};
        // Picks the 1024-power unit. For 1536: log10(1536)/log10(1024) is about 1.06, which
        // truncates to 1, so "KB". For 500 it gives 0, so "B". Long.MAX_VALUE reaches only 6
        // ("EB"), so the index stays in range.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        // 1536 / 1024 = 1.5, giving "1.5 KB". The pattern keeps at most one decimal and groups
        // thousands with commas.
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * The background scan. doInBackground writes the activity's fields, and onPostExecute reads
     * them on the main thread after the scan ends.
     */
    public class LoadFilesTask extends AsyncTask<Void, Integer, String> {

        public LoadFilesTask(Activity_SolleRex activity) {
            WeakReference<Activity_SolleRex> weakReference = new WeakReference<>(activity);
        }

        @Override
        public String doInBackground(Void... voids) {
            // A local sum that shadows the field. It is copied to the field only when the folder
            // lists successfully.
            long totalSize = 0;
            File f = new File(Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/");
            // Prefers WhatsApp/Media under external storage. If that folder doesn't exist, the
            // path under Android/media is used instead.
            if (f.exists()) {
                f = new File(Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/");
            } else {
                // Fall back to the alternate media location
                f = new File("/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/");
            }
            // listFiles returns null for a missing or unreadable folder. Then items stays empty
            // and the no-data view is shown.
            File[] folderFiles = f.listFiles();

            if (folderFiles != null) {
                for (File sizeFile : folderFiles) {
                    // FileUtils.sizeOf counts a file's length or a directory's whole tree. The
                    // total therefore includes dot-named and empty entries that are never listed
                    // as tiles.
                    totalSize += FileUtils.sizeOf(sizeFile);
                }
                Activity_SolleRex.this.totalSize = totalSize;
                Activity_SolleRex.this.paths = new String[folderFiles.length];
                for (int i = 0; i < folderFiles.length; i++) {
                    Activity_SolleRex.this.paths[i] = folderFiles[i].getAbsolutePath();
                    if (folderFiles[i].getAbsolutePath().length() != 0) {
                        // Only non-empty entries without a dot in their name are listed
                        if (!Activity_SolleRex.this.formatSize(Activity_SolleRex.this.getFolderSize(new File(Activity_SolleRex.this.paths[i]))).equals("0")) {
                            // An entry such as "notes.txt" is skipped even when it holds data.
                            if (!folderFiles[i].getName().contains(".")) {
                                AlbumEntry entry = new AlbumEntry();
                                entry.path = folderFiles[i].getAbsolutePath();
                                entry.name = folderFiles[i].getName();
                                // type holds the formatted size text, not a kind. The folder tree
                                // is walked a second time here to build it.
                                entry.type = Activity_SolleRex.this.formatSize(Activity_SolleRex.this.getFolderSize(new File(Activity_SolleRex.this.paths[i])));
                                Activity_SolleRex.this.items.add(entry);
                            }
                        }
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            ((TextView) Activity_SolleRex.this.findViewById(R.id.totalsize)).setText(Activity_SolleRex.this.formatSize(Activity_SolleRex.this.totalSize));
            // Toggles the no-data view by hand; the grid has no empty view set.
            if (Activity_SolleRex.this.items.size() == 0) {
                Activity_SolleRex.this.noDataView.setVisibility(View.VISIBLE);
            } else {
                Activity_SolleRex.this.noDataView.setVisibility(View.GONE);
            }
            // A new adapter is built over the activity's own items list, the same list object the
            // task filled.
            Activity_SolleRex.this.adapter = new CategoryAdapter(Activity_SolleRex.this, Activity_SolleRex.this.items);
            Activity_SolleRex.this.gridView.setAdapter(Activity_SolleRex.this.adapter);
            Activity_SolleRex.this.progressDialog.dismiss();
        }
    }

    /**
     * The grid adapter. It makes one tile per AlbumEntry, with an icon chosen by the folder's
     * exact name, the size text and a delete button.
     */
    public class CategoryAdapter extends BaseAdapter {
        /**
         * Always the enclosing activity. The activity field is whatever the caller passed, which
         * onPostExecute sets to that same activity.
         */
        public final Activity_SolleRex outerActivity = Activity_SolleRex.this;
        public final Activity activity;
        public final ArrayList<AlbumEntry> items;
        public final LayoutInflater inflater;
        public static final int DEFAULT_POSITION = 0;

        public CategoryAdapter(Activity activity, ArrayList<AlbumEntry> items) {
            this.activity = activity;
            this.items = items;
            this.inflater = LayoutInflater.from(activity);
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the index rather than the AlbumEntry. Callers must index items themselves.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressLint({"ViewHolder", "InflateParams", "SetTextI18n", "ResourceType"})
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call and discards convertView, so rows are never reused.
            convertView = this.inflater.inflate(R.layout.item_c_mainlist, null, false);

            ImageView imgThumb = convertView.findViewById(R.id.imageView);
            ImageView imgDelete = convertView.findViewById(R.id.imgDelete);
            TextView tvAlbumTitle = convertView.findViewById(R.id.albumTitle);
            TextView tvSize = convertView.findViewById(R.id.datasize);
            TextView tvTotalImage = convertView.findViewById(R.id.totalImage);
            tvTotalImage.setVisibility(View.GONE);

            String realName = this.items.get(position).name;
            // Names are matched exactly. Profile photos and any unmatched name get the generic
            // image icon.
            if (realName.equals("WhatsApp Audio")) {
                Glide.with(this.activity).load(R.drawable.img_audio).into(imgThumb);
            } else if (realName.equals("WhatsApp Voice Notes")) {
                Glide.with(this.activity).load(R.drawable.img_voicenote).into(imgThumb);
            } else if (realName.equals("WhatsApp Documents")) {
                Glide.with(this.activity).load(R.drawable.img_documents).into(imgThumb);
            } else if (realName.equals("WhatsApp Animated Gifs")) {
                Glide.with(this.activity).load(R.drawable.img_gif).into(imgThumb);
            } else if (realName.equals("WhatsApp Images")) {
                Glide.with(this.activity).load(R.drawable.img_image).into(imgThumb);
            } else if (realName.equals("WhatsApp Profile Photos")) {
                Glide.with(this.activity).load(R.drawable.img_image).into(imgThumb);
            } else if (realName.equals("WhatsApp Stickers")) {
                Glide.with(this.activity).load(R.drawable.img_stickers).into(imgThumb);
            } else if (realName.equals("WhatsApp Video")) {
                Glide.with(this.activity).load(R.drawable.img_videos).into(imgThumb);
            } else {
                Glide.with(this.activity).load(R.drawable.img_image).into(imgThumb);
            }

            tvAlbumTitle.setText(realName);
            // Shows the size text stored in type during the scan.
            tvSize.setText(this.items.get(position).type);
            // The listener gets this adapter and the tile's index, which identifies the entry to
            // prompt about.
            imgDelete.setOnClickListener(new AlbumDeletePromptListener(this, position));
            return convertView;
        }

    }
}
