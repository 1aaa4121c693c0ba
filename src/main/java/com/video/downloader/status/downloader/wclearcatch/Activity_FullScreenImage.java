/*
 * Shows one image full screen. It reads the "imagepath" extra, shows that file's name in the title
 * view, and loads the same string as a URI into the image view. The back button gets a
 * FullScreenBackListener built with this activity.
 */
package com.video.downloader.status.downloader.wclearcatch;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.sollerex.listener.FullScreenBackListener;

import com.video.downloader.status.downloader.R;

import java.io.File;

public class Activity_FullScreenImage extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_photos_activity);
        // getExtras() is null when the intent has no extras. A missing "imagepath" also gives a
        // null path, and new File(null) throws.
        String path = getIntent().getExtras().getString("imagepath");
        File f = new File(path);
        ((TextView) findViewById(R.id.txtname)).setText(f.getName());
        ((ImageView) findViewById(R.id.img_fullview)).setImageURI(Uri.parse(path));
        
        findViewById(R.id.back).setOnClickListener(new FullScreenBackListener(this));
    }
}
