/*
 * Produces emoji renderings of the typed text for a Font_Adapter list. The first row maps its
 * letters to regional indicator symbols, and each following row puts one emoji of
 * R.array.emoji_words at both ends and in place of every space. The edit text notifies this
 * fragment as a TextWatcher, each change rebuilds the whole list, and an empty field uses the
 * placeholder "Emoji". The close icon's tap and long press go to listeners that are given this
 * fragment.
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

import app.fragment.listeners.BackspaceEmojiClick;
import app.fragment.listeners.EmojiClearListener;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.adapters.Font_Adapter;

import java.util.ArrayList;

/**
 * Turns the typed text into emoji: its letters as emoji letters, then its words with an emoji of
 * R.array.emoji_words between them.
 */
public class Emoji_Fragment extends Fragment implements TextWatcher {
    public Context context;
    public EditText mEdtInputEditText;
    public Font_Adapter font_adapter;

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
        RecyclerView recyclerView = view.findViewById(R.id.emoji_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        font_adapter = new Font_Adapter(context);
        recyclerView.setAdapter(font_adapter);
        mEdtInputEditText.addTextChangedListener(this);
        // Seeds the list once the adapter exists, so the screen opens with sample output.
        emojis("Emoji");
        ImageView close = view.findViewById(R.id.emoji_close);
        close.setOnClickListener(new BackspaceEmojiClick(this));
        close.setOnLongClickListener(new EmojiClearListener(this));
        return view;
    }

    private void emojis(String text) {
        ArrayList<String> list = new ArrayList<>();
        // The letter row uses the text untrimmed, while the word rows below trim it first.
        list.add(toEmoji(text));
        for (String emoji : getResources().getStringArray(R.array.emoji_words)) {
            // Trace with emoji E and text " a b ": trim gives "a b", replace gives "a E b", and
            // the wrapping gives "E a E b E". Double spaces produce two separators, "a  b"
            // becoming "a E  E b".
            list.add(emoji + " " + text.trim().replace(" ", " " + emoji + " ") + " " + emoji);
        }
        font_adapter.setData(list);
    }

    /**
     * Letters become regional indicators, separated by a zero-width space so pairs do not join
     * into flags; other characters stay.
     */
    private static String toEmoji(String text) {
        StringBuilder builder = new StringBuilder();
        // Walks chars, not code points, so each half of a surrogate pair in the input is copied
        // through unchanged.
        for (char c : text.toCharArray()) {
            // Lower-casing lets upper and lower case share one mapping; only ASCII a to z match,
            // so accented letters pass through as typed.
            char lower = Character.toLowerCase(c);
            if (lower >= 'a' && lower <= 'z') {
                // The letter's offset from 'a' is added to the base, e.g. 'C' lowers to 'c',
                // offset 2, giving 0x1F1E8. appendCodePoint writes it as two chars, and a
                // zero-width space follows every letter, including the last.
                builder.appendCodePoint(0x1F1E6 + lower - 'a').append('\u200B');
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        emojis(s.length() == 0 ? "Emoji" : s.toString());
    }
}
