/*
 * Reads the selected text from the intent, has FontsGeneratorClass produce its styled versions,
 * and shows them through the adapter with this activity as the listener. Choosing a row ends the
 * activity with that text as the result.
 */
package com.video.downloader.status.downloader.ad_text.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.FontsGeneratorClass;
import com.video.downloader.status.downloader.ad_text.adapters.StylishProcessText_Adapter;
import com.video.downloader.status.downloader.ad_text.interfaces.OnTextSelectedListener;

/**
 * Opened from the text-selection menu of any app (PROCESS_TEXT): lists the selected text in every
 * font style; the chosen style is copied and handed back as the processed text.
 */
public class StylishProcessText_Activity extends AppCompatActivity implements OnTextSelectedListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_text);
        CharSequence text = getIntent().getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT);
        StylishProcessText_Adapter adapter = new StylishProcessText_Adapter(this, this);
        // A missing extra becomes an empty string instead of being passed on as null.
        adapter.setData(new FontsGeneratorClass(this).generate(text == null ? "" : text.toString()));
        RecyclerView recyclerView = findViewById(R.id.process_text_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onTextSelected(String text) {
        // The calling app receives the chosen text under EXTRA_PROCESS_TEXT and can use it to
        // replace its selection.
        setResult(RESULT_OK, new Intent().putExtra(Intent.EXTRA_PROCESS_TEXT, text));
        // Finishing right away returns control to the app that sent the text.
        finish();
    }
}
