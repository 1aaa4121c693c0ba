package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.video.downloader.status.downloader.activity.ActivityViewImage;
import com.video.downloader.status.downloader.activity.Activity_VideoPlay;

import java.io.File;

public final class VideoOpenClickListener implements View.OnClickListener {
    public final ActivityViewImage.ImagePagerAdapter pager;
    public final int position;

    public VideoOpenClickListener(ActivityViewImage.ImagePagerAdapter pager, int position) {
        this.pager = pager;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ActivityViewImage.ImagePagerAdapter adapter = this.pager;
        final int position = this.position;

        // The match is a substring test on the whole path, and mp4 is tested before mp3.
        if (adapter.allImages.get(position).contains("mp4")) {
            if (adapter.allImages.size() == 0) {
            } else {
                Intent playerIntent = new Intent(adapter.context, Activity_VideoPlay.class);
                // The raw file path is passed under the "path" extra for the player to read.
                playerIntent.putExtra("path", adapter.allImages.get(position));
                adapter.context.startActivity(playerIntent);
            }
        } else if (adapter.allImages.get(position).contains("mp3")) {

            if (adapter.allImages.size() == 0) {
            } else {

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                File file = new File(adapter.allImages.get(position));
                // The authority is the package name plus ".provider"; it must match a provider the
                // app declares, or getUriForFile throws.
                Uri audioUri = FileProvider.getUriForFile(adapter.context,
                        adapter.context.getPackageName() + ".provider", file);
                intent.setDataAndType(audioUri,
                        "audio/*");
                // FLAG_GRANT_READ_URI_PERMISSION
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                adapter.context.startActivity(intent);
            }
        }
    }
}
