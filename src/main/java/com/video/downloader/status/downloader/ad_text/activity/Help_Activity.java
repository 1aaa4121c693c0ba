/*
 * Shows a static help screen from the how_to_use_activity layout with a toolbar titled "How to
 * use" and an up arrow. Tapping that arrow runs the same back action as the system back key, which
 * closes the screen.
 */
package com.video.downloader.status.downloader.ad_text.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.video.downloader.status.downloader.R;

import java.util.Objects;

public class Help_Activity extends AppCompatActivity {
    public MaterialToolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.how_to_use_activity);
        init();
    }

    public void init() {
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // requireNonNull throws if setSupportActionBar produced no action bar, so the setTitle
        // call after it never runs on null.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setTitle("How to use");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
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
