/*
 * Turns typed text into three live previews: a plain reversal, a character-mapped reversal, and a
 * character-mapped copy in the original order. onAttach stores the host Activity, then
 * onCreateView inflates fragment_text_play; init finds the views and click attaches the listeners.
 * Each edit to mEdtInputText triggers onTextChanged, which recomputes all three outputs from the
 * full current text. The six copy and share buttons get listener objects that share one
 * CopyHandlerUtils, and the close icon gets separate tap and long-press listeners.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.fragment.listeners.TextPlayBackspaceListener;
import app.fragment.listeners.TextPlayClearListener;
import app.fragment.listeners.TextPlayCopyFlipListener;
import app.fragment.listeners.TextPlayCopyResultListener;
import app.fragment.listeners.TextPlayCopyReverseFlipListener;
import app.fragment.listeners.TextPlayShareFlipListener;
import app.fragment.listeners.TextPlayShareResultListener;
import app.fragment.listeners.TextPlayShareReverseFlipListener;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.utils.CopyHandlerUtils;

public class TextPlay_Fragment extends Fragment {
    public EditText mEdtInputText;
    public ImageView mImgClose;
    public Activity activity;
    public TextView mResultReverse, mTxtReverseFlipText, mTxtFlipText;


    private void click(View view) {
        CopyHandlerUtils copyHandlerUtils = new CopyHandlerUtils(activity);
        mEdtInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed span, so each view always matches
                // the full input.
                mResultReverse.setText(reverseText(mEdtInputText.getText().toString()));
                mTxtReverseFlipText.setText(convertString(mEdtInputText.getText().toString()));

                // Reversing the output of convertString cancels its own reversal. For input "ab",
                // convertString yields mapped b then mapped a, and this view shows mapped a then
                // mapped b.
                mTxtFlipText.setText(reverseText(convertString(mEdtInputText.getText().toString())));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        view.findViewById(R.id.btncopy).setOnClickListener(new TextPlayCopyResultListener(this,copyHandlerUtils));
        view.findViewById(R.id.btncopy_flip).setOnClickListener(new TextPlayCopyFlipListener(this,copyHandlerUtils));
        view.findViewById(R.id.btncopy_reverseflip).setOnClickListener(new TextPlayCopyReverseFlipListener(this,copyHandlerUtils));
        view.findViewById(R.id.btnshare).setOnClickListener(new TextPlayShareResultListener(this,copyHandlerUtils));
        view.findViewById(R.id.btnshare_flip).setOnClickListener(new TextPlayShareFlipListener(this,copyHandlerUtils));
        view.findViewById(R.id.btnshare_revrerseflip).setOnClickListener(new TextPlayShareReverseFlipListener(this,copyHandlerUtils));
        mImgClose.setOnClickListener(new TextPlayBackspaceListener(this));
        mImgClose.setOnLongClickListener(new TextPlayClearListener(this));
    }

    private void init(View view) {
        mImgClose = view.findViewById(R.id.close22);
        mEdtInputText = view.findViewById(R.id.inputtext);
        mResultReverse = view.findViewById(R.id.result_reverse);
        mTxtReverseFlipText = view.findViewById(R.id.txt_reverseflip_text);
        mTxtFlipText = view.findViewById(R.id.txt_flip_text);


    }

    /**
     * StringBuffer.reverse keeps surrogate pairs in order, so characters outside the basic plane,
     * such as most emoji, stay intact. An empty string returns empty.
     */
    public String reverseText(String text) {
        StringBuffer strBuffer = new StringBuffer(text);
        strBuffer.reverse();
        return String.valueOf(strBuffer);
    }

    // Replaces each character found in normal_text with the one at the same index in fliped_text, then reverses the result
    public String convertString(String str) {
        String reverse = "";
        // getString needs the fragment to be attached to a context, and both strings are read
        // again on every call.
        String strNormal = getString(R.string.normal_text);
        String strFlip = getString(R.string.fliped_text);

        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // indexOf returns the first match, so a character repeated in normal_text always maps
            // by its first position.
            int pos = strNormal.indexOf(c);
            if (pos != -1) {
                c = strFlip.charAt(pos);
            }
            reverse = reverse + c;
        }
        return new StringBuilder(reverse).reverse().toString();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires an Activity host; this value is what click passes to CopyHandlerUtils.
        activity = (Activity) context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_play, container, false);
        init(view);
        // init must come first, because click uses mEdtInputText and mImgClose, which stay null
        // until init assigns them.
        click(view);
        return view;
    }

}
