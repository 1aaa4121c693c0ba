/*
 * Click listener that sends the image at the activity's mImgPath to one fixed app package through
 * a FileProvider content URI, and reports any failure with a toast.
 */
package com.video.downloader.status.downloader.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.video.downloader.status.downloader.activity.Activity_ViewImage;

import java.io.File;

/**
 * Reposts the shown image straight to WhatsApp.
 */
public final class ViewImageRepostClickListener implements View.OnClickListener {
    public final Activity_ViewImage activity;

    public ViewImageRepostClickListener(Activity_ViewImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared for the app; a path outside its configured roots throws, which the catch
            // below handles.
            Uri contentUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider",
                    new File(activity.mImgPath));
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Grants the receiving app read access to the content URI for this intent only.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Takes the MIME type from the provider for that URI rather than fixing it.
            shareIntent.setDataAndType(contentUri, activity.getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // Limiting the intent to one package makes startActivity throw when that package is
            // missing, and the catch turns this into the toast.
            shareIntent.setPackage("com.whatsapp");
            activity.startActivity(shareIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Can't find Whatsapp, please download and try it again", Toast.LENGTH_SHORT).show();
        }
    }
}
