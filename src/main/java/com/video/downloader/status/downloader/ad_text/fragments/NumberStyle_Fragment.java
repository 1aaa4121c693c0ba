/*
 * Sets up a list of number styles for the typed input. Number_Adapter receives the digit and style
 * arrays from NumStyleUtils, the digit string mNameNumber and the type mtype, and the input box
 * gets a NumberEditTextUtils watcher. The adapter is held in a static field, so it can be reached
 * without a fragment instance, and it is replaced each time the view is created. The close icon
 * passes this fragment to separate tap and long-press listeners.
 */
package com.video.downloader.status.downloader.ad_text.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.listeners.NumberStyleBackspaceListener;
import app.fragment.listeners.NumberStyleClearListener;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.adapters.Number_Adapter;
import com.video.downloader.status.downloader.ad_text.utils.NumStyleUtils;
import com.video.downloader.status.downloader.ad_text.utils.NumberEditTextUtils;

public class NumberStyle_Fragment extends Fragment {

    // Global Declaration for Variable
    public static final int mtype = 1;
    /**
     * Passed to the adapter as its digit string. It is static and not final, so any change to it
     * affects every later view creation.
     */
    public static String mNameNumber = "0123456789";
    public Context context;
    public EditText minputtext;

    /**
     * Static, so it outlives this fragment's view and refers to whichever adapter the latest init
     * created.
     */
    public static Number_Adapter number_adapter;


    public NumberStyle_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.number_style_fragment, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        minputtext = view.findViewById(R.id.inputtext_stylish);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Uses the Context saved in onAttach, so init depends on the fragment already being
        // attached.
        number_adapter = new Number_Adapter(context, NumStyleUtils.mArrayNumber, NumStyleUtils.mArrayNumberStyle, mNameNumber, mtype);
        recyclerView.setAdapter(number_adapter);
        // The watcher is built with no reference to this fragment, the field or the adapter.
        minputtext.addTextChangedListener(new NumberEditTextUtils());
        ImageView close_btn = view.findViewById(R.id.closebtn);
        close_btn.setOnClickListener(new NumberStyleBackspaceListener(this));
        close_btn.setOnLongClickListener(new NumberStyleClearListener(this));
    }

}
