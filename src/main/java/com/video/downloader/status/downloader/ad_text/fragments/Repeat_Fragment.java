/*
 * Builds text repeated a chosen number of times from two input fields and shows it in a preview.
 * onAttach stores the host Activity, then onCreateView inflates repeat_fragment and init wires the
 * views. The generate button and the newline switch both call textRepeat, which rebuilds mtext and
 * writes it to mTextOutput. Copy, share and the close icon are handled by listener objects that
 * receive this fragment, and copy and share share one CopyHandlerUtils.
 */
package com.video.downloader.status.downloader.ad_text.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import app.fragment.listeners.RepeatBackspaceListener;
import app.fragment.listeners.RepeatClearListener;
import app.fragment.listeners.RepeatCopyOutputListener;
import app.fragment.listeners.RepeatShareOutputListener;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.utils.CopyHandlerUtils;

public class Repeat_Fragment extends Fragment {
    public Activity activity;
    public EditText mEdtInput;
    public EditText mEdtNumber;
    public ImageView mImgClose;
    public TextView mTextOutput;
    public SwitchCompat switchCompat;
    /**
     * Holds the last generated result; it keeps its old value when the count field is empty or the
     * input is blank.
     */
    public String mtext = "";


    private void init(View view) {
        mImgClose = view.findViewById(R.id.close22);
        mEdtInput = view.findViewById(R.id.editText);
        mEdtNumber = view.findViewById(R.id.number);
        switchCompat = view.findViewById(R.id.nLine);
        mTextOutput = view.findViewById(R.id.preview_text);
        CopyHandlerUtils copyHandlerUtils = new CopyHandlerUtils(activity);
        view.findViewById(R.id.button).setOnClickListener(view1 -> {
            textRepeat();
            // Runs after textRepeat even when the toast path was taken, so the previous mtext is
            // shown again.
            mTextOutput.setText(mtext);

        });
        view.findViewById(R.id.copy).setOnClickListener(new RepeatCopyOutputListener(this,copyHandlerUtils));
        view.findViewById(R.id.share).setOnClickListener(new RepeatShareOutputListener(this,copyHandlerUtils));
        // Toggling the switch regenerates at once, so the preview matches the new newline setting;
        // with blank input it shows the toast instead.
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> textRepeat());

        mImgClose.setOnClickListener(new RepeatBackspaceListener(this));
        mImgClose.setOnLongClickListener(new RepeatClearListener(this));





    }


    /**
     * Example: input "ab" with count 3 and the switch on gives "ab\nab\nab\n", with a trailing
     * newline; with the switch off it gives "ababab". A count of zero or below leaves mtext empty.
     */
    private void textRepeat() {
        String getvalue = mEdtInput.getText().toString();
        String getnumber = mEdtNumber.getText().toString();
        if (mEdtInput.getText().toString().trim().isEmpty() || getvalue.isEmpty()) {
            Toast.makeText(activity, R.string.toast, Toast.LENGTH_SHORT).show();
        } else {

            if (!getnumber.equals("")) {
                int number = Integer.parseInt(mEdtNumber.getText().toString());
                mtext = "";
                for (int i = 0; i < number; i++) {
                    if (switchCompat.isChecked()) {

                        mtext = mtext + getvalue + "\n";
                    } else {
                        mtext = mtext + getvalue;
                    }
                }

            }
            mTextOutput.setText(mtext);

        }


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.repeat_fragment, container, false);
        init(view);
        return view;
    }
}
