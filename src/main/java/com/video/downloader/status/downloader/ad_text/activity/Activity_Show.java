/*
 * Reads the tool number once in onCreate, builds the matching fragment and toolbar title, and adds
 * the fragment to show_container only on a fresh start. The toolbar's Up arrow takes the same path
 * as the Back key.
 */
package com.video.downloader.status.downloader.ad_text.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.fragments.Decoration_Fragment;
import com.video.downloader.status.downloader.ad_text.fragments.EmojiSheet_Fragment;
import com.video.downloader.status.downloader.ad_text.fragments.Emoji_Fragment;
import com.video.downloader.status.downloader.ad_text.fragments.Font_Fragment;
import com.video.downloader.status.downloader.ad_text.fragments.Giltch_Fragment;
import com.video.downloader.status.downloader.ad_text.fragments.NumberStyle_Fragment;
import com.video.downloader.status.downloader.ad_text.fragments.ProName_Fragment;
import com.video.downloader.status.downloader.ad_text.fragments.Repeat_Fragment;
import com.video.downloader.status.downloader.ad_text.fragments.TextDesign_Fragment;
import com.video.downloader.status.downloader.ad_text.fragments.TextPlay_Fragment;

/**
 * Hosts one text tool, chosen by the int extra "Home" (the tile number of the tool grid).
 */
public class Activity_Show extends AppCompatActivity {
    public MaterialToolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Fragment fragment;
        String title;
        // A missing extra defaults to 1. The values 1 and 3, and any number not listed, fall to
        // the default case and show Fancy Fonts.
        switch (getIntent().getIntExtra("Home", 1)) {
            case 2: fragment = new Giltch_Fragment(); title = "Glitch Text"; break;
            case 4: fragment = new NumberStyle_Fragment(); title = "Number Style"; break;
            case 5: fragment = new Repeat_Fragment(); title = "Repeat Text"; break;
            case 6: fragment = new Decoration_Fragment(); title = "Decoration"; break;
            case 7: fragment = new TextPlay_Fragment(); title = "Flip Text"; break;
            case 8: fragment = new TextDesign_Fragment(); title = "Text Art"; break;
            case 9: fragment = new EmojiSheet_Fragment(); title = "Emoji Sheet"; break;
            case 10: fragment = new Emoji_Fragment(); title = "Emoji Letters"; break;
            case 11: fragment = new ProName_Fragment(); title = "Pro Name"; break;
            default: fragment = new Font_Fragment(); title = "Fancy Fonts"; break;
        }
        // The title is set on every creation, including after recreation, even though no fragment
        // is added below in that case.
        getSupportActionBar().setTitle(title);
        // After recreation the fragment manager restores the earlier fragment itself, and
        // replacing it would discard that fragment's state. In that case the fragment built above
        // is simply dropped.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.show_container, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        // Up goes through onBackPressed, so it leaves the screen exactly as the Back key would.
        onBackPressed();
        return true;
    }
}
