/*
 * Holds two views on one screen and swaps them: the category grid, and a list that showCategory
 * fills from the chosen category's string array. Whether the list is visible decides what Back
 * does, and the Up arrow shares that path.
 */
package com.video.downloader.status.downloader.ad_text.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.adapters.Custom_Adapter;
import com.video.downloader.status.downloader.ad_text.adapters.Emoticons_Adapter;
import com.video.downloader.status.downloader.ad_text.model.EmotiModel;

import java.util.ArrayList;

/**
 * The emoticon categories as a grid; a category opens its emoticons, each of which can be copied,
 * shared, styled or marked as a favourite. Back from a category returns to the grid.
 */
public class EmoticonGridActivity extends AppCompatActivity {
    /**
     * Parallel to mArrayEmoticons and to the emoticon_categories string array: index i in each is
     * the same category. All three must stay in the same order, and the string array may hold at
     * most four entries.
     */
    public static final int[] mArrayIcon = {R.drawable.emoticon_happy, R.drawable.emoticon_love, R.drawable.emoticon_angry, R.drawable.emoticon_sad};
    public static final int[] mArrayEmoticons = {R.array.emoticon_happy, R.array.emoticon_love, R.array.emoticon_angry, R.array.emoticon_sad};
    public GridView gridView;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoticon_grid);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Emoticons");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String[] categories = getResources().getStringArray(R.array.emoticon_categories);
        gridView = findViewById(R.id.emoticon_grid);
        gridView.setAdapter(new Custom_Adapter(this, categories, mArrayIcon));
        // The grid position indexes both the names and the arrays. Position 2, for example, opens
        // the third category name with R.array.emoticon_angry.
        gridView.setOnItemClickListener((parent, view, position, id) -> showCategory(categories[position], mArrayEmoticons[position]));
        recyclerView = findViewById(R.id.emoticon_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Builds a fresh list and adapter on every call, so the list never keeps rows from the
     * category shown before.
     */
    public void showCategory(String name, int arrayId) {
        ArrayList<EmotiModel> list = new ArrayList<>();
        for (String emoticon : getResources().getStringArray(arrayId)) {
            list.add(new EmotiModel(emoticon));
        }
        recyclerView.setAdapter(new Emoticons_Adapter(this, list));
        getSupportActionBar().setTitle(name);
        gridView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // While a category list is shown, Back only returns to the grid and resets the title. The
        // screen is left only when Back is pressed from the grid.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            getSupportActionBar().setTitle("Emoticons");
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        // Up shares the Back path, so it too steps back to the grid before leaving.
        onBackPressed();
        return true;
    }
}
