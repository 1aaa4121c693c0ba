/*
 * Lists media files saved in a fixed download folder as a two-column grid, or shows a help panel
 * when nothing matches or the folder is absent. Loading starts from onResume, or from
 * setUserVisibleHint once the page becomes visible, and AppState.statusType picks either the full
 * set of image and video suffixes or a single suffix. The folder is listed and sorted on the
 * calling thread, names become Model_Status entries inside an AsyncTask, and onPostExecute
 * rebuilds the adapter on the main thread. onMenuItemClick reloads the full set.
 */
package com.video.downloader.status.downloader.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.status.click.StatusListAdapter;
import app.status.interfaces.ItemClickListener;
import app.status.interfaces.ItemSelectListener;
import app.ui.listeners.DownloadsNewestFirstComparator;
import app.ui.listeners.DownloadsNewestFirstComparatorAlt;
import app.video.downloader.core.common.utils.AppState;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.activity.Activity_Whatsapp_Main;
import com.video.downloader.status.downloader.model.Model_Status;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class Fragment_Downloads extends Fragment implements ItemClickListener {
    /**
     * Set in init from the activity's static field and handed to each new adapter.
     */
    public ItemSelectListener itemSelectListener;
    public LinearLayout layout_help;
    public RecyclerView recyclerView;
    /**
     * Passed as the third Model_Status argument for every entry.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Replaced by a new list at the start of each load; the background task fills it and
     * onPostExecute reads it.
     */
    public ArrayList<Model_Status> modelStatuses;
    public StatusListAdapter adapter_whatsAppSavedStatuses;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.downloads_fragment, container, false);
        init(view);
        return view;
    }

    public void init(View view) {
        recyclerView = view.findViewById(R.id.rv_status);
        layout_help = view.findViewById(R.id.llhelp);

        view.findViewById(R.id.ok).setVisibility(View.GONE);
        recyclerView.setHasFixedSize(true);
        // Takes whatever the activity's static field holds at the moment init runs.
        itemSelectListener = Activity_Whatsapp_Main.activity_main;
    }

    public void loadData() {
        modelStatuses = new ArrayList<>();
        File file = new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/");

        if (file.exists()) {
            // A folder that cannot be listed counts as empty.
            File[] listed = file.listFiles();
            final File[] files = listed == null ? new File[0] : listed;
            // Sorting happens before the task starts, so entries keep the comparator's order.
            Arrays.sort(files, DownloadsNewestFirstComparator.instance);
            // A one-element array, so the anonymous task can reassign the path it builds.
            final String[] path = {""};
            new AsyncTask<Void, Void, Void>() {

                @Override
                public Void doInBackground(Void... voids) {
                    for (int i = 0; i < files.length; i++) {
                        // Suffix match on the whole name is case-sensitive, so "clip.MP4" is
                        // skipped.
                        if (files[i].getName()
                                .endsWith(".png") || files[i].getName().endsWith(".jpg") ||
                                files[i].getName().endsWith("gif") ||
                                files[i].getName().endsWith(".mp4") ||
                                files[i].getName().endsWith(".m4v")) {

                            Model_Status model_status;
                            path[0] = "/storage/emulated/0/Download/Video Downloader/WhatsApp/" + files[i].getName();
                            // The display name drops the last four characters, so "clip.mp4" gives
                            // "clip".
                            model_status = new Model_Status(path[0], files[i].getName().substring(0, files[i].getName().length() - 4), Fragment_Downloads.DEFAULT_VALUE);
                            modelStatuses.add(model_status);
                        }
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    try {
                        // recyclerView is null until init runs, and in that case the loaded list
                        // is not shown.
                        if (recyclerView != null) {
                            // An empty match list hides the grid and shows the help panel.
                            if (modelStatuses.size() == 0) {
                                layout_help.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                // Every load sets a new adapter and a two-column grid instead of
                                // updating the old adapter.
                                adapter_whatsAppSavedStatuses = new StatusListAdapter(getActivity(), modelStatuses, itemSelectListener);
                                recyclerView.setAdapter(adapter_whatsAppSavedStatuses);
                                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                                recyclerView.setLayoutManager(layoutManager);
                                layout_help.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        // Errors while updating views are printed and otherwise ignored.
                        e.printStackTrace();
                    }

                }
            }.execute();
        } else {
            // When the folder is missing, only the help panel is shown and the grid's visibility
            // is left as it was.
            try {
                if (layout_help != null) {
                    layout_help.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as loadData, but it keeps only names ending with the given suffix and sorts with
     * the alternate comparator.
     */
    public void loadDataOfType(String type) {
        modelStatuses = new ArrayList<>();
        File file = new File("/storage/emulated/0/Download/Video Downloader/WhatsApp/");

        if (file.exists()) {
            // A folder that cannot be listed counts as empty.
            File[] listed = file.listFiles();
            final File[] files = listed == null ? new File[0] : listed;
            Arrays.sort(files, DownloadsNewestFirstComparatorAlt.instance);
            final String[] path = {""};
            new AsyncTask<Void, Void, Void>() {

                @Override
                public Void doInBackground(Void... voids) {
                    for (int i = 0; i < files.length; i++) {
                        // type is matched as a plain suffix: ".mp4" keeps "a.mp4" and drops
                        // "a.jpg".
                        if (files[i].getName().endsWith(type)) {

                            Model_Status model_status;
                            path[0] = "/storage/emulated/0/Download/Video Downloader/WhatsApp/" + files[i].getName();
                            // Four characters are cut whatever the suffix, so "a.mp4" becomes "a".
                            model_status = new Model_Status(path[0], files[i].getName().substring(0, files[i].getName().length() - 4), Fragment_Downloads.DEFAULT_VALUE);
                            modelStatuses.add(model_status);
                        }
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    try {
                        if (recyclerView != null) {
                            if (modelStatuses.size() == 0) {
                                layout_help.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                adapter_whatsAppSavedStatuses = new StatusListAdapter(getActivity(), modelStatuses, itemSelectListener);
                                recyclerView.setAdapter(adapter_whatsAppSavedStatuses);
                                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
                                recyclerView.setLayoutManager(layoutManager);
                                layout_help.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }.execute();
        } else {
            try {
                if (layout_help != null) {
                    layout_help.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while the page is marked visible to the user, so a hidden page skips the
        // folder scan.
        if (getUserVisibleHint()) {
            // The value "all" selects the full suffix set, and any other value is used as the
            // suffix.
            if (AppState.statusType.equals("all")) {
                loadData();
            } else {
                loadDataOfType(AppState.statusType);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            if (isVisibleToUser) {
                if (isVisibleToUser && isResumed()) {
                    onResume();
                }
            }
        }
    }

    @Override
    public void onMenuItemClick() {
        loadData();
    }
}
