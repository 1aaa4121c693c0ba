/*
 * Lists the typed name inside every format template of R.array.pro_names and rebuilds the
 * Font_Adapter's data on each change of the edit text, for which this fragment is the TextWatcher.
 * Before anything is typed, and whenever the field is cleared, the placeholder "Player" is used.
 * The close icon's tap and long press are handled by listeners that receive this fragment and use
 * its public fields.
 */
package com.video.downloader.status.downloader.ad_text.fragments;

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

import app.fragment.listeners.ProNameBackspaceListener;
import app.fragment.listeners.ProNameClearListener;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.adapters.Font_Adapter;

import java.util.ArrayList;

/**
 * Gamer-style nicknames built around the typed name, one per template of R.array.pro_names.
 */
public class ProName_Fragment extends Fragment implements TextWatcher {
    public Context context;
    public EditText editText;
    public Font_Adapter font_adapter;

    public ProName_Fragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pro_name, container, false);
        editText = view.findViewById(R.id.pro_input);
        RecyclerView recyclerView = view.findViewById(R.id.pro_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        font_adapter = new Font_Adapter(context);
        recyclerView.setAdapter(font_adapter);
        editText.addTextChangedListener(this);
        // Runs after the adapter is set, because names writes into font_adapter.
        names("Player");
        ImageView close = view.findViewById(R.id.pro_close);
        close.setOnClickListener(new ProNameBackspaceListener(this));
        close.setOnLongClickListener(new ProNameClearListener(this));
        return view;
    }

    private void names(String name) {
        ArrayList<String> list = new ArrayList<>();
        for (String template : getResources().getStringArray(R.array.pro_names)) {
            // The %s in each template receives the name, e.g. a template such as "xX%sXx" with
            // "Ace" gives "xXAceXx"; the name is an argument, so any % in it stays literal.
            list.add(String.format(template, name));
        }
        font_adapter.setData(list);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is passed untrimmed, so spaces typed around the name appear in every result.
        names(s.length() == 0 ? "Player" : s.toString());
    }
}
