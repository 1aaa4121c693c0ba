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
        Activity_ViewImage context = this.activity;
        Intent shareintent = new Intent(Intent.ACTION_SEND);
        shareintent.setType("image/*");
        Uri photoURI = FileProvider.getUriForFile(context, context.getPackageName() + ".provider",
                new File(context.mImgPath));
        shareintent.putExtra(Intent.EXTRA_TEXT, ("Get more status with this app \n" +
                "Download Now \n" +
                "https://play.google.com/store/apps/details?id=") + context.getPackageName());
        shareintent.putExtra(Intent.EXTRA_STREAM, photoURI);
        shareintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareintent, "Share via"));
    }
}
