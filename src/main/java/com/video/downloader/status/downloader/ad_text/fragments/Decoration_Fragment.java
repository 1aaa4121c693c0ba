/*
 * Fills a list with the typed text wrapped in every format template of R.array.decorations and
 * rebuilds it on each edit. onCreateView makes this fragment the edit text's TextWatcher, creates
 * the Decoration_Adapter and fills it once with the placeholder "Decoration" so the list never
 * starts blank. The symbol button, the close icon's tap and its long press go to listeners that
 * receive this fragment itself, so they work through its public fields.
 */
package com.video.downloader.status.downloader.ad_text.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.listeners.DecorationBackspaceListener;
import app.fragment.listeners.DecorationClearListener;
import app.fragment.listeners.DecorationShowDialogListener;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.adapters.Decoration_Adapter;

import java.util.ArrayList;

/**
 * Shows the input wrapped in each decoration of R.array.decorations.
 */
public class Decoration_Fragment extends Fragment implements TextWatcher {
    public Activity activity;
    public EditText editText;
    public Decoration_Adapter decoration_adapter;

    public Decoration_Fragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; the stored reference feeds the layout
        // manager and adapter built in onCreateView.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_decoration, container, false);
        editText = view.findViewById(R.id.deco_input);
        RecyclerView recyclerView = view.findViewById(R.id.deco_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        decoration_adapter = new Decoration_Adapter(activity);
        recyclerView.setAdapter(decoration_adapter);
        editText.addTextChangedListener(this);
        // Must come after decoration_adapter is created, because decorate writes straight into it.
        decorate("Decoration");
        view.findViewById(R.id.deco_symbols).setOnClickListener(new DecorationShowDialogListener(this));
        ImageView close = view.findViewById(R.id.deco_close);
        close.setOnClickListener(new DecorationBackspaceListener(this));
        close.setOnLongClickListener(new DecorationClearListener(this));
        return view;
    }

    private void decorate(String text) {
        ArrayList<String> list = new ArrayList<>();
        for (String decoration : getResources().getStringArray(R.array.decorations)) {
            // Each template is a format string whose %s receives the text, e.g. a template such as
            // "~ %s ~" with "hi" gives "~ hi ~"; the typed text is passed as an argument, so a %
            // inside it is printed literally.
            list.add(String.format(decoration, text));
        }
        // The whole list is rebuilt and replaced on every change, in the order of the resource
        // array.
        decoration_adapter.setData(list);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An emptied field falls back to the placeholder, so the rows show sample output rather
        // than templates filled with nothing.
        decorate(s.length() == 0 ? "Decoration" : s.toString());
    }
}
