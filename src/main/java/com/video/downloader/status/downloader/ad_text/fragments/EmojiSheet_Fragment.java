/*
 * Shows a five-column grid of strings from resource arrays and appends tapped items to an
 * EditText. onCreateView inflates the layout, then init binds the views and loads the first grid,
 * then click wires the tab listener, the copy view and the close image. click must run after init
 * because it uses tabLayout and mImgClose. Each tab selection swaps in a new adapter whose item
 * listener is built from the tab listener. The copy, backspace and clear listeners all receive
 * this fragment, so they can reach its public fields such as editText.
 */
package com.video.downloader.status.downloader.ad_text.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.listeners.EmojiSheetActivityItemClick;
import app.fragment.listeners.EmojiSheetAnimalsItemClick;
import app.fragment.listeners.EmojiSheetBackspaceListener;
import app.fragment.listeners.EmojiSheetCharactersItemClick;
import app.fragment.listeners.EmojiSheetClearListener;
import app.fragment.listeners.EmojiSheetCopyListener;
import app.fragment.listeners.EmojiSheetFlagItemClick;
import app.fragment.listeners.EmojiSheetFoodItemClick;
import app.fragment.listeners.EmojiSheetObjectItemClick;
import app.fragment.listeners.EmojiSheetPeopleItemClick;
import app.fragment.listeners.EmojiSheetSymbolsItemClick;
import app.fragment.listeners.EmojiSheetTravelItemClick;

import com.google.android.material.tabs.TabLayout;
import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.adapters.Styler_Adapter;
import com.video.downloader.status.downloader.ad_text.interfaces.RecyclerViewItemInterface;

import java.util.Objects;

/**
 * Implements RecyclerViewItemInterface so the fragment itself can be the item listener of the grid
 * built in init.
 */
public class EmojiSheet_Fragment extends Fragment implements RecyclerViewItemInterface {

    /**
     * Set in onAttach and used for the GridLayoutManager, so it is null until the fragment is
     * attached.
     */
    public Context context;
    public RecyclerView recyclerView;
    /**
     * Holds the category array currently shown; each tab selection replaces it together with
     * styler_adapter.
     */
    public String[] mArrayStrings;
    public Styler_Adapter styler_adapter;
    public TabLayout tabLayout;
    public ImageView mImgClose;
    public EditText editText;
    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public EmojiSheet_Fragment() {
    }

    /**
     * v must be the inflated root holding R.id.copy, and init must already have assigned tabLayout
     * and mImgClose.
     */
    public void click(View v) {
        tabLayout.addOnTabSelectedListener(new EmojiSheetTabListener(this) {
            // Reload the emoji grid with the category of whichever tab is selected
            @Override
            public void onTabSelected(TabLayout.Tab tabs) {
                // Each index check is independent, and the selected state is read from tabLayout
                // rather than from tabs. requireNonNull throws if the layout has fewer than nine
                // tabs. For example, selecting index 3 loads emoji_food with
                // EmojiSheetFoodItemClick.
                if (Objects.requireNonNull(tabLayout.getTabAt(0)).isSelected()) {
                    mArrayStrings = getResources().getStringArray(R.array.emoji_activity);
                    // Inside the anonymous listener, this is the EmojiSheetTabListener instance,
                    // not the fragment, so each item listener is given the tab listener.
                    styler_adapter = new Styler_Adapter(mArrayStrings, new EmojiSheetActivityItemClick(this));
                    recyclerView.setAdapter(styler_adapter);
                }
                if (Objects.requireNonNull(tabLayout.getTabAt(1)).isSelected()) {
                    mArrayStrings = getResources().getStringArray(R.array.emoji_animals);
                    styler_adapter = new Styler_Adapter(mArrayStrings, new EmojiSheetAnimalsItemClick(this));
                    recyclerView.setAdapter(styler_adapter);
                }
                if (Objects.requireNonNull(tabLayout.getTabAt(2)).isSelected()) {
                    mArrayStrings = getResources().getStringArray(R.array.characters);
                    styler_adapter = new Styler_Adapter(mArrayStrings, new EmojiSheetCharactersItemClick(this));
                    recyclerView.setAdapter(styler_adapter);
                }
                if (Objects.requireNonNull(tabLayout.getTabAt(3)).isSelected()) {
                    mArrayStrings = getResources().getStringArray(R.array.emoji_food);
                    styler_adapter = new Styler_Adapter(mArrayStrings, new EmojiSheetFoodItemClick(this));
                    recyclerView.setAdapter(styler_adapter);
                }
                if (Objects.requireNonNull(tabLayout.getTabAt(4)).isSelected()) {
                    mArrayStrings = getResources().getStringArray(R.array.emoji_object);
                    styler_adapter = new Styler_Adapter(mArrayStrings, new EmojiSheetObjectItemClick(this));
                    recyclerView.setAdapter(styler_adapter);
                }
                if (Objects.requireNonNull(tabLayout.getTabAt(5)).isSelected()) {
                    mArrayStrings = getResources().getStringArray(R.array.emoji_people);
                    styler_adapter = new Styler_Adapter(mArrayStrings, new EmojiSheetPeopleItemClick(this));
                    recyclerView.setAdapter(styler_adapter);
                }
                if (Objects.requireNonNull(tabLayout.getTabAt(6)).isSelected()) {
                    mArrayStrings = getResources().getStringArray(R.array.symbols);
                    styler_adapter = new Styler_Adapter(mArrayStrings, new EmojiSheetSymbolsItemClick(this));
                    recyclerView.setAdapter(styler_adapter);
                }
                if (Objects.requireNonNull(tabLayout.getTabAt(7)).isSelected()) {
                    mArrayStrings = getResources().getStringArray(R.array.emoji_travel);
                    styler_adapter = new Styler_Adapter(mArrayStrings, new EmojiSheetTravelItemClick(this));
                    recyclerView.setAdapter(styler_adapter);
                }
                if (Objects.requireNonNull(tabLayout.getTabAt(8)).isSelected()) {
                    mArrayStrings = getResources().getStringArray(R.array.emoji_flag);
                    styler_adapter = new Styler_Adapter(mArrayStrings, new EmojiSheetFlagItemClick(this));
                    recyclerView.setAdapter(styler_adapter);
                }
            }

            // Nothing is done when a tab is left; the next onTabSelected replaces the adapter
            // anyway.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected keeps the current adapter, so the grid is
            // not rebuilt.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        v.findViewById(R.id.copy).setOnClickListener(new EmojiSheetCopyListener(this));
        // A short tap and a long press on the same image go to two different listeners.
        mImgClose.setOnClickListener(new EmojiSheetBackspaceListener(this));
        mImgClose.setOnLongClickListener(new EmojiSheetClearListener(this));
    }

    /**
     * Must run before click, because it assigns the fields that click dereferences.
     */
    private void init(View v) {
        recyclerView = v.findViewById(R.id.rv_styles);
        editText = v.findViewById(R.id.edittx);
        tabLayout = v.findViewById(R.id.tabScrollable);
        mImgClose = v.findViewById(R.id.close22);
        mArrayStrings = getResources().getStringArray(R.array.emoji_activity);
        // Five columns: an array of 23 strings fills four full rows and leaves 3 items in a fifth
        // row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        // The first grid shows emoji_activity, the same array as tab 0, but its item clicks go to
        // this fragment's onItemClick instead of a tab's item listener.
        styler_adapter = new Styler_Adapter(mArrayStrings, this);
        recyclerView.setAdapter(styler_adapter);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keep the attached context so init can build the layout manager during onCreateView.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_emojisheet, container, false);
        init(v);
        click(v);
        return v;
    }

    @Override
    public void onItemClick(int p, String item) {
        // Appends at the end of the text, whatever the cursor position; the position p is not
        // used.
        editText.getEditableText().append(item);
    }
}
