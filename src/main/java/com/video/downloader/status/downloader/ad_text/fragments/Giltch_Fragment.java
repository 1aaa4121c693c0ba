/*
 * Runs the typed text through ZalgoClass.generate and shows the result live in a preview. The seek
 * bar sets the intensity, and three check boxes choose which of the up, middle and down counts
 * receive it. Any change to the text, the seek bar or a check box calls updatePreview, which
 * rebuilds the string with makeZalgo. Copy and share call makeZalgo again rather than reusing the
 * preview, so they always read the current widget state. init must run before click, because click
 * attaches listeners to the views that init looks up.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.fragment.listeners.GlitchBackspaceListener;
import app.fragment.listeners.GlitchClearListener;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.ZalgoClass;
import com.video.downloader.status.downloader.ad_text.utils.CopyHandlerUtils;

public class Giltch_Fragment extends Fragment {
    public EditText mFieldTestText;
    public ImageView mImgClose;
    public TextView mTextPreview;
    public SeekBar seekBar;
    public ImageButton mImgCopy;
    public ImageButton mImgShare;
    public CheckBox mCheckUp;
    public CheckBox mCheckMiddle;
    public CheckBox mCheckDown;
    /**
     * Set in onAttach by casting the context, so the host must be an Activity. Used to build
     * CopyHandlerUtils.
     */
    public Activity activity;

    public Giltch_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_glitch, container, false);
        init(view);
        // The order matters: click registers listeners on the views that init has just found and
        // initialised.
        click();

        return view;
    }

    private void click() {

        // One helper instance, shared by the copy and share lambdas below.
        CopyHandlerUtils utils = new CopyHandlerUtils(activity);

        mFieldTestText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses afterTextChanged, so the preview reflects the finished edit.
                updatePreview();
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for both programmatic and user changes, because fromUser is ignored.
                updatePreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mImgCopy.setOnClickListener(view -> {

            // Regenerates the text from the current field and settings instead of copying the
            // preview label, which holds the string wrapped in the preview_text format.
            utils.copyIfNotEmpty(makeZalgo());

        });
        mImgShare.setOnClickListener(view ->
        {

            utils.Share(makeZalgo());

        });

        mCheckUp.setOnCheckedChangeListener((buttonView, isChecked) -> updatePreview());
        mCheckMiddle.setOnCheckedChangeListener((buttonView, isChecked) -> updatePreview());
        mCheckDown.setOnCheckedChangeListener((buttonView, isChecked) -> updatePreview());
        mImgClose.setOnClickListener(new GlitchBackspaceListener(this));
        mImgClose.setOnLongClickListener(new GlitchClearListener(this));

    }


    private void init(View view) {

        mFieldTestText = view.findViewById(R.id.editText);
        mImgClose = view.findViewById(R.id.close33);
        mTextPreview = view.findViewById(R.id.preview_text);
        seekBar = view.findViewById(R.id.seekBar);
        mImgCopy = view.findViewById(R.id.copy);
        mImgShare = view.findViewById(R.id.share);
        mCheckUp = view.findViewById(R.id.upwards);
        mCheckMiddle = view.findViewById(R.id.middle);
        mCheckDown = view.findViewById(R.id.downwards);

        // The defaults are up and down on and middle off. These calls trigger no preview update,
        // because click has not registered the listeners yet.
        mCheckUp.setChecked(true);
        mCheckDown.setChecked(true);
    }

    private String makeZalgo() {
        String input = mFieldTestText.getText().toString();

        // The +2 offset means progress 0 gives an intensity of 2, and progress 5 gives 7 for each
        // enabled direction.
        int zalgoIntensity = seekBar.getProgress() + 2;

        int up = 0;
        int mb = 0;
        int da = 0;
        // An unchecked direction passes 0. For example, with only up checked and progress 3, the
        // call is generate(input, 5, 0, 0).
        if (mCheckUp.isChecked()) up = zalgoIntensity;
        if (mCheckMiddle.isChecked()) mb = zalgoIntensity;
        if (mCheckDown.isChecked()) da = zalgoIntensity;

        return ZalgoClass.generate(input, up, mb, da);
    }

    private void updatePreview() {
        // Wraps the generated string in the preview_text format string resource before displaying
        // it.
        mTextPreview.setText(getString(R.string.preview_text, makeZalgo()));
    }
}
