/*
 * Lists text art strings in a vertical RecyclerView. getlist wraps each string from
 * Arts_Class.get() in a ListModel, keeping its order, and init hands that list and the host
 * Activity to a Text_Adapter.
 */
package com.video.downloader.status.downloader.ad_text.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.Arts_Class;
import com.video.downloader.status.downloader.ad_text.adapters.Text_Adapter;
import com.video.downloader.status.downloader.ad_text.model.ListModel;

import java.util.ArrayList;

public class TextDesign_Fragment extends Fragment {
    public Activity activity;

    private void init(View view) {
        RecyclerView mRecyclerView = view.findViewById(R.id.textdesignre);
        // LinearLayoutManager defaults to a vertical list, and the RecyclerView shows no items
        // until a layout manager is set.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        Text_Adapter text_TextDesignAdapter = new Text_Adapter(getlist(), activity);
        mRecyclerView.setAdapter(text_TextDesignAdapter);


    }

    /**
     * Builds a fresh list on every call, one ListModel per string; an empty result from get gives
     * an empty list and an empty screen.
     */
    private ArrayList<ListModel> getlist() {
        ArrayList<ListModel> list = new ArrayList<>();
        ArrayList<String> model = new Arts_Class().get();
        for (int i = 0; i < model.size(); i++) {
            list.add(new ListModel(model.get(i)));
        }

        return list;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This is set before onCreateView, so init never passes a null Activity.
        activity = (Activity) context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_design, container, false);
        init(view);
        return view;
    }

}
