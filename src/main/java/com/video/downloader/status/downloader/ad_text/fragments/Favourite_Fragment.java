/*
 * Shows the saved favourite emoticons in a vertical list that is loaded once from shared
 * preferences when the view is created. onAttach stores the context first, and init later uses it
 * both to read the favourites and to build the adapter, so the view cannot be set up before
 * attachment. If nothing is stored, or the stored list is empty, a placeholder text is made
 * visible; within this fragment the list is read only in init.
 */
package com.video.downloader.status.downloader.ad_text.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.listeners.FinishFavouriteClick;

import com.google.android.material.appbar.MaterialToolbar;
import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.adapters.Fav_Adapter;
import com.video.downloader.status.downloader.ad_text.model.EmotiModel;
import com.video.downloader.status.downloader.ad_text.utils.SharedPreferenceUtils;

import java.util.List;

public class Favourite_Fragment extends Fragment {

    /**
     * Favourites as returned by SharedPreferenceUtils.getFavorites. A null value leaves the
     * RecyclerView without any adapter.
     */
    public List<EmotiModel> model_emotis;
    public Fav_Adapter fav_adapter;
    public RecyclerView recyclerView;
    public TextView textView;
    public SharedPreferenceUtils utils_sharedPreference;
    public Context context;
    public MaterialToolbar materialToolbar;





    public Favourite_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because init runs later, in onCreateView, and needs a Context for the preferences
        // read and for the adapter.
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emoticons, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        // Reveals the toprl container in the shared layout, and the back button hands this
        // fragment to FinishFavouriteClick.
        view.findViewById(R.id.toprl).setVisibility(View.VISIBLE);
        view.findViewById(R.id.btn_back).setOnClickListener(new FinishFavouriteClick( this));
        utils_sharedPreference = new SharedPreferenceUtils();
        textView = view.findViewById(R.id.nofavtext);
        materialToolbar = view.findViewById(R.id.toolbar);
        model_emotis = utils_sharedPreference.getFavorites(context);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // A null result gets no adapter at all, so the list stays blank instead of building an
        // adapter over a null list.
        if(model_emotis!=null)
        {
            fav_adapter = new Fav_Adapter(context, model_emotis);
            recyclerView.setAdapter(fav_adapter);
        }

        // Both null and empty show the no-favourites text. For an empty list the adapter is still
        // attached, with zero items behind it.
        if(model_emotis ==null || model_emotis.size()==0)
        {
            textView.setVisibility(View.VISIBLE);
        }


    }



}
