/*
 * Turns typed text into a list of styled font variants: each edit calls convertText, which passes
 * the string to FontsGeneratorClass.generate and hands the result to Font_Adapter.setData. The
 * typed text survives the view being destroyed, because onDestroyView writes it to the private
 * preferences file "MyPre" under "FontFragment1" and restoreText reads it back. restoreText runs
 * after the watcher is registered, so the restored value fills the list as soon as the view is
 * built.
 */
package com.video.downloader.status.downloader.ad_text.fragments;

import android.content.Context;
import android.content.SharedPreferences;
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

import app.fragment.listeners.BackspaceFontClick;
import app.fragment.listeners.ClearFontLongClick;
import app.fragment.listeners.ShowFontDialogClick;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.FontsGeneratorClass;
import com.video.downloader.status.downloader.ad_text.adapters.Font_Adapter;

public class Font_Fragment extends Fragment implements TextWatcher {

    public EditText editText;
    public Context context;
    public RecyclerView mFontView;
    public Font_Adapter font_adapter;
    public FontsGeneratorClass class_fontsGenerator;
    public ImageView mImgClose;
    public SharedPreferences.Editor editor ;
    public SharedPreferences preferences;

    public Font_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fontstyle_fragment, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        class_fontsGenerator = new FontsGeneratorClass(context);
        mImgClose = view.findViewById(R.id.closebtn);
        view.findViewById(R.id.symbols).setOnClickListener(new ShowFontDialogClick(this));
        mFontView = view.findViewById(R.id.recycle_view_FF);
        mFontView.setLayoutManager(new LinearLayoutManager(context));
        editText = view.findViewById(R.id.edit_text_FF);
        mFontView.setHasFixedSize(true);
        font_adapter = new Font_Adapter(context);
        mFontView.setAdapter(font_adapter);
        // Registered before restoreText, so setting the saved text fires onTextChanged and fills
        // the adapter on first display.
        editText.addTextChangedListener(this);
        restoreText();
        mImgClose.setOnClickListener(new BackspaceFontClick(this));
        mImgClose.setOnLongClickListener(new ClearFontLongClick(this));


    }

    private void restoreText() {
        // Uses the same file and key that onDestroyView writes. A missing key yields an empty
        // string, which convertText then replaces with the placeholder.
        preferences = context.getSharedPreferences("MyPre", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.apply();
        editText.setText(preferences.getString("FontFragment1","" ));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole field instead of the changed slice s, so every edit regenerates all
        // styles from the full text.
        convertText(editText.getText().toString());

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void convertText(String s) {
        // An empty field previews the placeholder. For example, clearing the box lists every style
        // of "Fancy Text" instead of an empty list.
        String input = s.isEmpty() ? "Fancy Text" : s;

        font_adapter.setData(class_fontsGenerator.generate(input));
    }


    @Override
    public void onDestroyView() {
        preferences = context.getSharedPreferences("MyPre", Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.apply();
        // Stored before super.onDestroyView while the field still exists, so restoreText can read
        // it back on the next onCreateView.
        editor.putString("FontFragment1",editText.getText().toString());
        editor.apply();
        super.onDestroyView();
    }

}
