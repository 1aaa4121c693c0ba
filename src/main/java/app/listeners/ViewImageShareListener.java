/*
 * Shares the image the viewer currently shows through the system chooser, as a stream from a
 * FileProvider Uri plus promotional text ending in the app's store page address.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.video.downloader.status.downloader.activity.ActivityViewImage;

import java.io.File;

public final class ViewImageShareListener implements View.OnClickListener {
    public final ActivityViewImage activity;

    public ViewImageShareListener(ActivityViewImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        ActivityViewImage context = this.activity;

        Intent shareintent = new Intent(Intent.ACTION_SEND);
        shareintent.setType("image/*");

        // paths and index are read at click time, so the shared file is whatever the viewer shows
        // at that moment.
        File file = new File(context.paths.get(context.index));
        Uri photoURI = FileProvider.getUriForFile(context,
                context.getPackageName() + ".provider",
                file);
        // The text ends with the package name, so the store page matches whichever package is
        // installed.
        shareintent.putExtra(Intent.EXTRA_TEXT, ("Get more status with this app \n" +
                "Download Now \n" +
                "https://play.google.com/store/apps/details?id=") + context.getPackageName());
        shareintent.putExtra(Intent.EXTRA_STREAM, photoURI);
        context.startActivity(Intent.createChooser(shareintent, "Share via"));
    }
}
