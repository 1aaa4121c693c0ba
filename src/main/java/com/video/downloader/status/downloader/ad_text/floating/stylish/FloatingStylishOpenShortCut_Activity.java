/*
 * Works as a shortcut target that never shows a layout. On creation it either sends the user to
 * the system overlay-permission screen for this package or starts the FloatingView service with
 * its open action, and then it closes itself.
 */
package com.video.downloader.status.downloader.ad_text.floating.stylish;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.video.downloader.status.downloader.ad_text.floating.FloatingView;

/**
 * Opens the floating bubble, or first asks for the "draw over other apps" permission, then
 * finishes.
 */
public class FloatingStylishOpenShortCut_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Before Android M the overlay permission is granted at install, so the check runs only on
        // M and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
        } else {
            startService(new Intent(this, FloatingView.class).setAction(FloatingView.ACTION_OPEN));
        }
        // Finishing in both branches keeps the activity off screen; nothing here opens the bubble
        // once the permission has been granted.
        finish();
    }
}
