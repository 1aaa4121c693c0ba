package com.video.downloader.status.downloader.ad_text.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.adapters.Emoticons_Adapter;
import com.video.downloader.status.downloader.ad_text.model.EmotiModel;

import java.util.ArrayList;

/**
 * The emoticon list: each row can be copied, shared, styled or marked as a favourite.
 */
public class EmoticonGridActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoticon_grid);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Emoticons");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ArrayList<EmotiModel> list = new ArrayList<>();
        for (String emoticon : getResources().getStringArray(R.array.emoticon_list)) {
            list.add(new EmotiModel(emoticon));
        }
        RecyclerView recyclerView = findViewById(R.id.emoticon_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new Emoticons_Adapter(this, list));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }
}
