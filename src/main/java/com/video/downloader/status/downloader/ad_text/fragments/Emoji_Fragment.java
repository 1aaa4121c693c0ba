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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.fragment.listeners.BackspaceEmojiClick;
import app.fragment.listeners.EmojiClearListener;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.utils.CopyHandlerUtils;

/**
 * Writes the typed letters as emoji letters (regional indicator symbols), with copy and share.
 */
public class Emoji_Fragment extends Fragment {
    public Context context;
    public EditText mEdtInputEditText;
    public TextView mTxtResult;

    public Emoji_Fragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emoji, container, false);
        mEdtInputEditText = view.findViewById(R.id.emoji_input);
        mTxtResult = view.findViewById(R.id.emoji_result);
        CopyHandlerUtils copyHandlerUtils = new CopyHandlerUtils(context);
        mEdtInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mTxtResult.setText(toEmoji(s.toString()));
            }
        });
        view.findViewById(R.id.emoji_copy).setOnClickListener(v -> copyHandlerUtils.copy(mTxtResult.getText().toString()));
        view.findViewById(R.id.emoji_share).setOnClickListener(v -> copyHandlerUtils.Share(mTxtResult.getText().toString()));
        ImageView close = view.findViewById(R.id.emoji_close);
        close.setOnClickListener(new BackspaceEmojiClick(this));
        close.setOnLongClickListener(new EmojiClearListener(this));
        return view;
    }

    /**
     * Letters become regional indicators, separated by a zero-width space so pairs do not join
     * into flags; other characters stay.
     */
    public static String toEmoji(String text) {
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            char lower = Character.toLowerCase(c);
            if (lower >= 'a' && lower <= 'z') {
                builder.appendCodePoint(0x1F1E6 + lower - 'a').append('\u200B');
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
