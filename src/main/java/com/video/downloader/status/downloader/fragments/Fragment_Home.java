/*
 * Shows WhatsApp status media found on the device as a two-column grid of Model_Status items.
 * onViewCreated runs init, which reads the saved tree URI and finds the views, before any load.
 * Each load needs the legacy .Statuses folder to be listable as a File. It then fills
 * modelStatuses on an AsyncTask background thread: from that File listing below Android 11, or
 * from the granted document tree from Android 11 on. onPostExecute, on the main thread, swaps in a
 * new adapter or shows the help layout, and toggles the activity's static select-all icon.
 */
package com.video.downloader.status.downloader.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.status.click.StatusGridAdapter;
import app.ui.listeners.DownloadsNewestFirstComparator;
import app.ui.listeners.DownloadsNewestFirstComparatorAlt;
import app.ui.listeners.ItemClickHolder;
import app.status.interfaces.ItemSelectListener;
import app.status.interfaces.ItemClickListener;
import app.video.downloader.core.common.utils.AppState;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.activity.Activity_Whatsapp_Main;
import com.video.downloader.status.downloader.model.Model_Status;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Grid of status files. onResume picks loadData for every type, or loadDataOfType for a single
 * suffix, depending on AppState.statusType.
 */
public class Fragment_Home extends Fragment {
    /**
     * Shared click handler taken from ItemClickHolder; every adapter built here receives this same
     * instance.
     */
    public final ItemClickListener itemClick = ItemClickHolder.DEFAULT_LISTENER;
    public ItemSelectListener itemSelectListener;
    public StatusGridAdapter adapter_whatsAppFiles;
    public LinearLayout layoutHelp;
    public RecyclerView recyclerView;
    public Context mContext;
    /**
     * A fresh list is made at the start of each load, filled on the background thread and read in
     * onPostExecute; the adapter is given this list object itself.
     */
    public ArrayList<Model_Status> modelStatuses;
    /**
     * Written only by loadDataOfType, whose background task reads it to build file paths.
     */
    public String mPath;

    /**
     * Tree URI string saved under key "whatsapp" in "whatsapp_pref", set by init and read by
     * getFromSdcard.
     */
    private String namedataprefs;
    /**
     * Passed as the third Model_Status argument for every item loadData creates.
     */
    public static final int DEFAULT_POS = 0;
    /**
     * Orders by lastModified, descending: with a at 100 and b at 200, Long.compare(200, 100) is
     * positive, so b sorts before a.
     */
    private static final Comparator<DocumentFile> NEWEST_FIRST = (a, b) -> Long.compare(b.lastModified(), a.lastModified());

    // Lists the children of the status folder granted through the storage access framework
    private DocumentFile[] getFromSdcard() {

        // init must have run first so namedataprefs holds the string saved under "whatsapp". If it
        // is not a tree URI, fromTreeUri throws and the callers' catch blocks leave the list
        // empty.
        DocumentFile documentFile = DocumentFile.fromTreeUri(mContext, Uri.parse(namedataprefs));

        // All four checks must pass, write access included; otherwise null is returned, the
        // callers' Arrays.sort throws, and their catch blocks absorb it.
        if (documentFile.exists()
                && documentFile.isDirectory()
                && documentFile.canRead()
                && documentFile.canWrite()) {

            // Children keep the provider's order and get documentFile as their parent; the callers
            // sort them newest first. If the query fails, an empty array is returned, not null.
            return documentFile.listFiles();
        }
        return null;
    }

    /**
     * Must run before any load, since it sets namedataprefs, the views that onPostExecute touches
     * and the listener handed to each adapter; mContext is already set because onAttach precedes
     * onViewCreated.
     */
    public void init(View view){
        SharedPreferences prefs = this.mContext.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE);
        namedataprefs =  prefs.getString("whatsapp", "");
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_status);
        layoutHelp = (LinearLayout) view.findViewById(R.id.llhelp);
        view.findViewById(R.id.ok).setVisibility(View.GONE);
        // Copies whatever the activity's static field holds at this moment; a later change to that
        // field is not seen by adapters built here.
        itemSelectListener = Activity_Whatsapp_Main.activity_main;

        recyclerView.setHasFixedSize(true);

    }

    @SuppressLint("ResourceType")
    public void loadData() {
        this.modelStatuses = new ArrayList<>();
        // This local shadows the mPath field, which this method leaves untouched. loadDataOfType
        // writes the field instead.
        String mPath = "";
        // The existence test uses the fixed internal-storage path, while the chosen path is
        // rebuilt from getExternalStorageDirectory; otherwise the Android/media location is taken
        // and then tested by the exists check below.
        if (new File("/storage/emulated/0/WhatsApp/Media/.Statuses/").exists()) {
            mPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/";
        } else {
            mPath = "/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
        }

        File file = new File(mPath);
        if (file.exists()) {
            // This File listing must be non-null for the background task to start at all, even
            // from Android 11 on, where the task ignores it and queries the document tree.
            File[] files = file.listFiles();
            if (files != null) {
                Arrays.sort(files, DownloadsNewestFirstComparator.instance);
            }
            // One-element array so the anonymous task can write through a captured local, which
            // Java requires to be effectively final.
            String[] path = {""};
            if (files != null) {
                // The local mPath is reassigned above, so it is not effectively final; the
                // anonymous class captures this copy instead.
                final String finalMPath = mPath;
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    public Void doInBackground(Void... voids) {


                           // R is Android 11 (API 30): older versions read the folder directly
                           // through File, newer ones go through the storage access framework
                           // tree.
                           if(Build.VERSION.SDK_INT<Build.VERSION_CODES.R) {

                        for (int i = 0; i < files.length; i++) {
                            // The gif test has no dot, so any name ending in those three letters
                            // is kept along with .jpg and .mp4 names.
                            if (files[i].getName().endsWith(".jpg") || files[i].getName().endsWith("gif") || files[i].getName().endsWith(".mp4")) {
                                path[0] = finalMPath + files[i].getName();
                                // The title drops the last four characters, so "abc.jpg" and
                                // "abc.gif" both become "abc".
                                Model_Status status = new Model_Status(path[0], files[i].getName().substring(0, files[i].getName().length() - 4), DEFAULT_POS);
                                modelStatuses.add(status);
                            }
                        }}
                           else{
                               try {
                                   DocumentFile[] files = getFromSdcard();
                                   Arrays.sort(files, NEWEST_FIRST);
                                   for (DocumentFile file : files) {
                                       // Skips entries whose URI contains .nomedia; every other
                                       // child is added whatever its type.
                                       if (!file.getUri().toString().contains(".nomedia") && !file.getUri().toString().equals("")) {

                                           // The URI string serves as both path and title, unlike
                                           // the File branch, which passes a filesystem path and a
                                           // trimmed name.
                                           Model_Status status = new Model_Status(file.getUri().toString(), file.getUri().toString(), DEFAULT_POS);
                                           modelStatuses.add(status);

                                       }
                                   }
                               }

                               catch(Exception e){
                                   // A failure here, including a null from getFromSdcard, ends the
                                   // scan and leaves only what was added before it.
                                   e.printStackTrace();
                               }


                           }
                        return null;
                    }


                    @Override
                    public void onPostExecute(Void result) {
                        super.onPostExecute(result);
                        try {
                            if (recyclerView != null) {
                                // An empty result shows the help layout and hides both the grid
                                // and the activity's select-all icon.
                                if (modelStatuses.toArray().length <= 0) {

                                    layoutHelp.setVisibility(View.VISIBLE);
                                    Activity_Whatsapp_Main.mImgSelectAll.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    Activity_Whatsapp_Main.mImgSelectAll.setVisibility(View.VISIBLE);
                                    layoutHelp.setVisibility(View.GONE);
                                    // Each non-empty load sets a new adapter and a new two-column
                                    // GridLayoutManager rather than updating the old ones.
                                    adapter_whatsAppFiles = new StatusGridAdapter(mContext, modelStatuses, itemClick, itemSelectListener);
                                    recyclerView.setAdapter(adapter_whatsAppFiles);
                                    GridLayoutManager gridLayoutManager2 = new GridLayoutManager(mContext, 2);
                                    recyclerView.setLayoutManager(gridLayoutManager2);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.execute(new Void[0]);
            }
        } else {

            try {
                if (recyclerView != null) {
                    // With the folder missing no task runs, and the grid is hidden in favour of
                    // the help layout.
                    recyclerView.setVisibility(View.GONE);
                    layoutHelp.setVisibility(View.VISIBLE);
                    Activity_Whatsapp_Main.mImgSelectAll.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @SuppressLint("ResourceType")
    public void loadDataOfType(final String str) {
        this.modelStatuses = new ArrayList<>();
        // Writes the field, not a local, so the anonymous task below can read it without a final
        // copy.
        mPath = "";

        if (new File("/storage/emulated/0/WhatsApp/Media/.Statuses/").exists()) {
            mPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/";
        } else {
            mPath = "/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
        }
        File file = new File(mPath);
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null) {
                // Uses the Alt comparator here, while the document-tree branch sorts with
                // NEWEST_FIRST.
                Arrays.sort(files, DownloadsNewestFirstComparatorAlt.instance);
            }
            final String[] path1 = {""};
            if (files != null) {

                new AsyncTask<Void, Void, Void>() {
                    @Override
                    public Void doInBackground(Void... params) {
                      if(Build.VERSION.SDK_INT<Build.VERSION_CODES.R) {
                        for (int i = 0; i < files.length; i++) {
                            // str is a whole suffix: with ".mp4", "a.mp4" is kept and titled "a".
                            if (files[i].getName().endsWith(str)) {
                                path1[0] = mPath + files[i].getName();
                                Model_Status status = new Model_Status(path1[0], files[i].getName().substring(0, files[i].getName().length() - 4), 0);
                                modelStatuses.add(status);
                            }
                        }
                      }else{
                              try {
                                  DocumentFile[] files = getFromSdcard();
                                  Arrays.sort(files, NEWEST_FIRST);
                                  for (DocumentFile file : files) {
                                      if (!file.getUri().toString().contains(".nomedia") && !file.getUri().toString().equals("")) {
                                          // The suffix is tested on the decoded last path segment
                                          // rather than on the full URI string.
                                          if ((file.getUri().getLastPathSegment().endsWith(str))) {
                                              Model_Status status = new Model_Status(file.getUri().toString(), file.getUri().toString(), 0);
                                              modelStatuses.add(status);

                                          }
                                      }
                                  }
                              }
                              catch (Exception e){
                                  e.printStackTrace();
                              }

                      }

                        return null;
                    }

                    @Override
                    public void onPostExecute(Void result) {
                        super.onPostExecute(result);
                        try {
                            if (recyclerView != null) {
                                if (modelStatuses.toArray().length <= 0) {

                                    Activity_Whatsapp_Main.mImgSelectAll.setVisibility(View.GONE);
                                    layoutHelp.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    Activity_Whatsapp_Main.mImgSelectAll.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    layoutHelp.setVisibility(View.GONE);
                                    adapter_whatsAppFiles = new StatusGridAdapter(mContext, modelStatuses, itemClick, itemSelectListener);
                                    recyclerView.setAdapter(adapter_whatsAppFiles);
                                    GridLayoutManager gridLayoutManager2 = new GridLayoutManager(mContext, 2);
                                    recyclerView.setLayoutManager(gridLayoutManager2);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.execute(new Void[0]);
            }
        } else {
            try {
                // Only the help layout and select-all icon change here; the grid keeps whatever
                // visibility it had.
                if (layoutHelp != null) {
                    layoutHelp.setVisibility(View.VISIBLE);
                    Activity_Whatsapp_Main.mImgSelectAll.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for init, getFromSdcard and the adapters.
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips loading while the page is not the visible one; setUserVisibleHint calls back in
        // here once it is.
        if (!getUserVisibleHint()) {
            return;
        }

        // An empty statusType loads nothing, "all" takes every jpg, gif and mp4, and any other
        // value is used as a filename suffix such as ".mp4".
        if (!AppState.statusType.equals("")) {
            if (AppState.statusType.equals("all"))
                this.loadData();
            else {
                loadDataOfType(AppState.statusType);
            }
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when the view exists and the fragment is resumed; otherwise the normal
        // onResume call does the load later.
        if (getView() != null && isVisibleToUser && isResumed()) {
            onResume();
        }
    }
}
