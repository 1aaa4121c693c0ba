/*
 * Click listener that sends the activity's current image through the system chooser as a
 * FileProvider content URI, along with a promotional text that ends in this app's store listing
 * link.
 */
package com.video.downloader.status.downloader.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.video.downloader.status.downloader.activity.Activity_ViewImage;

import java.io.File;

/**
 * Shares the shown image through a system chooser, with the app's store link as text.
 */
public final class ViewImageShareClickListener implements View.OnClickListener {
    public final Activity_ViewImage activity;

    public ViewImageShareClickListener(Activity_ViewImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // Uses the same authority convention, package name plus ".provider", as the repost
        // listener.
        Uri photoURI = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider",
                new File(activity.mImgPath));
        // Appending getPackageName makes the link point at whatever package the app is built as.
        shareIntent.putExtra(Intent.EXTRA_TEXT, ("Get more status with this app \n" +
                "Download Now \n" +
                "https://play.google.com/store/apps/details?id=") + activity.getPackageName());
        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }
}
