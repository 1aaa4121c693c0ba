/*
 * Opens a swipeable pager over a list of media items, starting at a passed index. The "intclass"
 * extra picks the list to show, either CreationAdapter.items or PhotoAdapter.items. That list and
 * the index are kept in static fields, so they outlive this instance and are shared by every
 * instance.
 */
package com.video.downloader.status.downloader.wclearcatch;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.sollerex.listener.MediaItem;
import app.sollerex.listener.MyPhotoAlbumBackListener;
import app.sollerex.listener.PhotoPageChangeListener;
import app.sollerex.listener.PicturePagerAdapter;
import app.media.gallery.PhotoAdapter;
import app.status.click.CreationAdapter;

import com.video.downloader.status.downloader.R;

import java.io.File;
import java.util.ArrayList;

public class Activity_MyPhotoAlbum extends Activity {
    public static ArrayList<MediaItem> photos = new ArrayList<>();
    public static int position;
    public TextView nameView;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myphotoalbumfragment);

        position = getIntent().getExtras().getInt("position");


        String intentClass = getIntent().getExtras().getString("intclass");
        // Any value other than "Creation" selects the gallery list. A missing extra makes equals
        // throw here.
        if (intentClass.equals("Creation")) {
            // Assigns the adapter's own list object, so photos and CreationAdapter.items are the
            // same list from here on.
            photos = CreationAdapter.items;
        } else {
            photos = PhotoAdapter.items;
        }
        this.viewPager = findViewById(R.id.vp1);
        this.nameView = findViewById(R.id.txtname);
        // position must lie inside the chosen list, or get throws before the pager is set up.
        File f = new File(photos.get(position).path);
        this.nameView.setText(f.getName());
        findViewById(R.id.back).setOnClickListener(new MyPhotoAlbumBackListener(this));
        this.viewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));
        this.viewPager.setAdapter(new PicturePagerAdapter(photos, this));
        // Runs after setAdapter so the pager has pages to jump to. With a position above 0, the
        // page change listener added above may fire for this jump.
        this.viewPager.setCurrentItem(position);
    }
}
