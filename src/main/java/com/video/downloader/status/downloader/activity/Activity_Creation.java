/*
 * Lists the folders under the downloads directory on external storage as a grid, with each
 * folder's size and entry count. onCreateView binds the views through findids and sets the item
 * click listener. Each onResume starts a FetchFiles task that scans the directory off the main
 * thread, filling folder_items and sum. Its onPostExecute then builds a new MyAlbumAdapter and
 * hides the progress bar. readableFileSize formats both the total and the per-folder sizes.
 */
package com.video.downloader.status.downloader.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.listeners.CreationItemClickListener;
import app.listeners.AlbumDeleteClickListener;
import app.sollerex.listener.AlbumEntry;

import com.bumptech.glide.Glide;
import org.apache.commons.io.FileUtils;
import com.video.downloader.status.downloader.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class Activity_Creation extends Fragment {
    public TextView no_data, totalsize;
    public ProgressBar progressbar;

    public GridView rv;
    public ArrayList<AlbumEntry> folder_items;
    public MyAlbumAdapter folder_adapter;
    public long sum = 0;
    public String[] FilePathStrings;


    /**
     * Plain files add their length and directories are walked recursively; a path that is neither,
     * such as one that no longer exists, adds 0.
     */
    private long getFolderSize(File file) {
        long size = 0;
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                if (child.isFile())
                    size += child.length();
                else
                    size += getFolderSize(child);
            }
        } else if (file.isFile()) {
            size += file.length();
        }
        return size;
    }


    /**
     * The task is an inner class, so it writes folder_items, sum and FilePathStrings straight into
     * the enclosing fragment; onPostExecute reads them back on the main thread.
     */
    public class FetchFiles extends AsyncTask<Void, Void, String> {
        public final WeakReference<Activity_Creation> fragmentReference;

        public FetchFiles(Activity_Creation fragment) {
            fragmentReference = new WeakReference<>(fragment);
        }

        @Override
        public String doInBackground(Void... voids) {
            // The folder is created if absent. When listing still fails, listFiles returns null
            // and the files != null check skips the scan, leaving folder_items empty.
            File f = new File(Environment.getExternalStorageDirectory().toString() + "/Download/Video Downloader");
            if (!f.exists())
                f.mkdir();

            File[] files = f.listFiles();
            long subfoldersize = 0;
            // The list is replaced here on the background thread before it is filled, and is read
            // only after the task completes.
            folder_items = new ArrayList<>();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    // FileUtils.sizeOf counts directories recursively, so sum covers every entry
                    // here, including loose files and the folders the filter below leaves out.
                    long size = FileUtils.sizeOf(files[i]);
                    subfoldersize += size;
                }
                sum = subfoldersize;
                FilePathStrings = new String[files.length];

                for (int i = 0; i < files.length; i++) {
                    FilePathStrings[i] = files[i].getAbsolutePath();
                    if (files[i].getAbsolutePath().length() != 0) {
                        // Keeps only non-empty folders whose name contains neither "Media" nor
                        // ".".
                        if (files[i].isDirectory() && !(readableFileSize(getFolderSize(new File(FilePathStrings[i]))).equals("0")) && !files[i].getName().contains("Media") && !files[i].getName().contains(".")) {
                            AlbumEntry folder = new AlbumEntry();
                            folder.path = files[i].getAbsolutePath();
                            folder.name = files[i].getName();
                            // AlbumEntry's type and thumbnail fields carry display text here: type
                            // holds the readable size and thumbnail the number of direct entries
                            // as a string, both shown by getView.
                            folder.type = readableFileSize(getFolderSize(new File(FilePathStrings[i])));
                            folder.thumbnail = String.valueOf(new File(files[i].getAbsolutePath()).listFiles().length);
                            folder_items.add(folder);
                        }
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            // The fragment may have left its activity while the scan ran.
            if (getActivity() == null) {
                return;
            }
            // The total reflects every entry in the directory, not only the folders listed.
            totalsize.setText(readableFileSize(sum));
            if ((folder_items.size()) == 0)
                no_data.setVisibility(View.VISIBLE);
            else
                no_data.setVisibility(View.GONE);
            // Each completed scan builds a new adapter, so the grid is replaced rather than
            // updated in place.
            folder_adapter = new MyAlbumAdapter(getActivity(), folder_items);
            rv.setAdapter(folder_adapter);
            progressbar.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Scanning on every resume makes the grid pick up folders added or removed while the
        // fragment was in the background.
        new FetchFiles(Activity_Creation.this).execute();


    }

    public class MyAlbumAdapter extends BaseAdapter {
        public final LayoutInflater mInflater;
        public final ArrayList<AlbumEntry> list;
        public final Activity activity;
        public final Activity_Creation creation = Activity_Creation.this;

        public MyAlbumAdapter(Activity activity, ArrayList<AlbumEntry> list) {
            this.activity = activity;
            this.list = list;
            mInflater = LayoutInflater.from(activity);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int pos) {
            // getItem returns the position itself, not the AlbumEntry, so callers index into list
            // themselves.
            return pos;
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @SuppressLint({"ViewHolder", "InflateParams", "SetTextI18n", "ResourceType"})
        @Override
        public View getView(final int pos, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored; the Holder only
            // groups the lookups and is not kept as a tag.
            View v = mInflater.inflate(R.layout.item_c_mainlist, null, false);
            Holder holder = new Holder();
            holder.imageView = v.findViewById(R.id.imageView);
            holder.imgDelete = v.findViewById(R.id.imgDelete);
            holder.albumTitle = v.findViewById(R.id.albumTitle);
            holder.totalImage = v.findViewById(R.id.totalImage);
            holder.totalImage.setVisibility(View.VISIBLE);
            holder.datasize = v.findViewById(R.id.datasize);

            String name = list.get(pos).name;
            // The icon is chosen by exact folder name; any name not matched below gets the
            // placeholder drawable.
            if (name.equals("WhatsApp Audio")) {
                Glide.with(activity).load(R.drawable.img_audio).into(holder.imageView);
            } else if (name.equals("WhatsApp Documents")) {
                Glide.with(activity).load(R.drawable.img_documents).into(holder.imageView);
            } else if (name.equals("WhatsApp Animated Gifs")) {
                Glide.with(activity).load(R.drawable.img_gif).into(holder.imageView);
            } else if (name.equals("WhatsApp Images") || name.equals("WhatsApp Profile Photos")) {
                Glide.with(activity).load(R.drawable.img_image).into(holder.imageView);
            } else if (name.equals("WhatsApp Stickers")) {
                Glide.with(activity).load(R.drawable.img_stickers).into(holder.imageView);
            } else if (name.equals("WhatsApp Video")) {
                Glide.with(activity).load(R.drawable.img_videos).into(holder.imageView);
            } else if (name.equals("WhatsApp Voice Notes")) {
                Glide.with(activity).load(R.drawable.img_voicenote).into(holder.imageView);
            } else {
                Glide.with(activity).load(R.drawable.placeholder).into(holder.imageView);
            }

            holder.albumTitle.setText(name);
            // With thumbnail "12" the row reads "(12 Items)".
            holder.totalImage.setText("(" + list.get(pos).thumbnail + " Items)");
            holder.datasize.setText(list.get(pos).type);
            // The delete listener receives the adapter and row position, which index into list.
            holder.imgDelete.setOnClickListener(new AlbumDeleteClickListener(MyAlbumAdapter.this, pos));

            return v;
        }

        public class Holder {
            public ImageView imageView, imgDelete;
            public TextView totalImage, albumTitle, datasize;
        }
    }

    public void clicks() {
        // This must run after findids, since rv is bound there.
        rv.setOnItemClickListener(new CreationItemClickListener(Activity_Creation.this));
    }

    // format a byte count as a readable size
    public String readableFileSize(long size) {
        // Zero or negative sizes return "0", and the scan's filter compares against that string to
        // drop empty folders.
        if (size <= 0) {
            return "0";
        }
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB", "PB", "EB"};
        // digitGroups is the power of 1024 below the size: 1536 bytes gives
        // log10(1536)/log10(1024) ≈ 1.06, so 1, and 1536/1024 = 1.5 formats as "1.5 KB"; 1023
        // bytes gives 0 and "1,023 B".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public void findids(View view) {
        // The list starts empty so it exists before the first scan replaces it.
        folder_items = new ArrayList<>();
        rv = view.findViewById(R.id.gridviewDatas);
        no_data = view.findViewById(R.id.no_data);
        totalsize = view.findViewById(R.id.totalsize);
        progressbar = view.findViewById(R.id.progressbar);
        // The bar stays visible until onPostExecute hides it after the scan.
        progressbar.setVisibility(View.VISIBLE);
        TextView textView = view.findViewById(R.id.toptv);
        textView.setText("Downloads");
        view.findViewById(R.id.galeryback).setVisibility(View.GONE);
        view.findViewById(R.id.sizell).setVisibility(View.GONE);

    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sollerex_activity, container, false);
        findids(view);
        clicks();
        return view;
    }


}
