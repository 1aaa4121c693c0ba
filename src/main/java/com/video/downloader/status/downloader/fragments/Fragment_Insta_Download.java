/*
 * Shows the files saved under Download/Video Downloader/Insta_Saver in a three-column grid, and
 * opens ActivityViewImage when one is tapped. getdata rebuilds the path list, sorts it with
 * InstagramDateComparator and sets a fresh InstaDownloadAdapter, which reports taps back through
 * onClick. The list is reloaded in onCreateView, in onResume and whenever the page becomes
 * visible, and init must run first so the list and views exist.
 */
package com.video.downloader.status.downloader.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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

public class Fragment_Insta_Download extends Fragment implements InstaDownloadListener
{
    public static final int DEFAULT_POS = 0;
    public RecyclerView mRvDownload;
    public LinearLayout mTxtNoData;
    public InstaDownloadAdapter adapter_insta_download;
    /**
     * Absolute paths in display order; the same list object is reused across reloads and handed to
     * each new adapter.
     */
    private ArrayList<String> stringArrayList;

    private void init(View instaDownloadLayout)
    {
        stringArrayList = new ArrayList<>();
        mRvDownload = instaDownloadLayout.findViewById(R.id.rvdownload);
        mTxtNoData = instaDownloadLayout.findViewById(R.id.txtnodata);
    }

    /**
     * i is the adapter position from onClick; the whole path list and that index go to
     * ActivityViewImage as "arraylist" and "pos", and nothing opens while the list is empty.
     */
    public void SliderDialog(int i)
    {
        if (stringArrayList.size() != 0) {
            Intent intent = new Intent(getActivity(), ActivityViewImage.class);
            intent.putExtra("arraylist", stringArrayList);
            intent.putExtra("pos", i);
            startActivity(intent);
        }
    }


    public void getdata()
    {
        try {
            if (stringArrayList != null) {
                stringArrayList.clear();
            }
            // Resolved under the external storage root on every call.
            File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Download/Video Downloader/Insta_Saver");
            if (folder.isDirectory()) {
                File[] listOfFiles = folder.listFiles();
                // If the folder cannot be listed, listFiles gives null and sorting throws; the
                // empty catch then leaves the old grid and no-data view as they were.
                Arrays.sort(listOfFiles, InstagramDateComparator.instance);
                // Every entry is added with no filter, directories included, and starting at
                // DEFAULT_POS (0) skips none.
                for (int i = DEFAULT_POS; i < listOfFiles.length; i++)
                {
                    stringArrayList.add(listOfFiles[i].getAbsolutePath());
                }
                // Reached only when the folder is a directory, so a missing folder leaves the
                // no-data view unchanged.
                if (stringArrayList.size() == 0)
                {
                    mTxtNoData.setVisibility(View.VISIBLE);
                } else {
                    mTxtNoData.setVisibility(View.GONE);
                }
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
                mRvDownload.setLayoutManager(gridLayoutManager);
                // A new adapter and layout manager are set on every reload.
                adapter_insta_download = new InstaDownloadAdapter(getActivity(), stringArrayList, this);
                mRvDownload.setAdapter(adapter_insta_download);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(int i) {
        SliderDialog(i);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup mContainer, Bundle savedInstanceState)
    {
        View instaDownloadLayout = inflater.inflate(R.layout.fragment_insta_download, mContainer, false);
        init(instaDownloadLayout);
        getdata();
        return instaDownloadLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        getdata();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may make the page visible before its view exists; onCreateView loads it then.
        if (isVisibleToUser && mTxtNoData != null) {
            // Reflects the previously loaded list; the getdata call right after recomputes it.
            mTxtNoData.setVisibility(stringArrayList.size() == 0 ? View.VISIBLE : View.GONE);
            getdata();
        }
    }
}
