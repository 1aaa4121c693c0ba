/*
 * Shows the files saved in the Facebook_Saver download folder as a three-column grid, sorted with
 * InstagramDateComparator. The list is rebuilt in onResume and whenever the page becomes visible
 * to the user. A tapped item opens ActivityViewImage with every path and the tapped position.
 */
package com.video.downloader.status.downloader.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.status.click.InstaDownloadAdapter;
import app.ui.listeners.InstagramDateComparator;
import app.status.interfaces.InstaDownloadListener;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.activity.ActivityViewImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class Fragment_Fb_Download extends Fragment implements InstaDownloadListener {
    public RecyclerView recyclerView;
    public InstaDownloadAdapter adapter_insta_download;
    /**
     * The same final list is cleared and refilled on each reload, then handed to a newly built
     * adapter.
     */
    public final ArrayList<String> stringArrayList = new ArrayList<String>();
    public LinearLayout mTxtNoData;
    public static final int DEFAULT_INDEX = 0;

    public Fragment_Fb_Download() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fb_download, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        recyclerView=(RecyclerView)view.findViewById(R.id.rvfb);
        mTxtNoData=(LinearLayout) view.findViewById(R.id.txtnodata);
    }

    /**
     * Exceptions of any kind are swallowed, so a failed reload leaves the grid unchanged.
     */
    public void getdata(){
        try {
            if (stringArrayList != null){
                stringArrayList.clear();
            }
            File files = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                    "Download/Video Downloader/Facebook_Saver");

            if (files.isDirectory()) {

                File[] allFiles = files.listFiles();

                // Sorting the File array before collecting paths makes the grid order follow the
                // comparator.
                Arrays.sort(allFiles, InstagramDateComparator.instance);

                for (int i = 0; i < allFiles.length; i++) {
                    stringArrayList.add(allFiles[i].getAbsolutePath());
                }

                // An empty folder shows the no-data view instead of a blank grid.
                if (stringArrayList.size() == 0) {
                    mTxtNoData.setVisibility(View.VISIBLE);
                } else {
                    mTxtNoData.setVisibility(View.GONE);
                }

                GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
                recyclerView.setLayoutManager(manager);
                adapter_insta_download = new InstaDownloadAdapter(getActivity(), stringArrayList, Fragment_Fb_Download.this);
                recyclerView.setAdapter(adapter_insta_download);
            }

        } catch (Exception e){
        }

    }

    @Override
    public void onClick(int position) {
        // Clicks on an empty list are ignored; otherwise the whole path list goes along so the
        // viewer can move between items starting at the tapped one.
        if (stringArrayList.size() != 0) {
            Intent intent = new Intent(getActivity(), ActivityViewImage.class);
            intent.putExtra("arraylist", stringArrayList);
            intent.putExtra("pos", position);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getdata();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes when the page becomes visible, since onResume alone may not run when switching
        // pages.
        if (isVisibleToUser) { // fragment needs to be refreshed
            getdata();
        }
    }

}
