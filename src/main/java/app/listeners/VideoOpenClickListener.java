package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.video.downloader.status.downloader.activity.ActivityViewImage;
import com.video.downloader.status.downloader.activity.Activity_VideoPlay;

import java.io.File;

/**
 * Opens the pager item at the position fixed when the listener was made. "mp4" paths go to
 * Activity_VideoPlay and "mp3" paths go to an external audio viewer. Any other path does nothing.
 */
public final class VideoOpenClickListener implements View.OnClickListener {
    public final ActivityViewImage.ImagePagerAdapter pager;
    public final int position;

    public VideoOpenClickListener(ActivityViewImage.ImagePagerAdapter pager, int position) {
        this.pager = pager;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ActivityViewImage.ImagePagerAdapter context = this.pager;
        final int position = this.position;

        // contains matches anywhere in the path, not only the extension. Because "mp4" is tested
        // first, a path containing both goes to the video player.
        if (context.allImages.get(position).contains("mp4")) {
            if (context.allImages.size() == 0) {
            } else {
                // The player receives the raw file path under the "path" extra.
                Intent intent1 = new Intent(context.context, Activity_VideoPlay.class);
                intent1.putExtra("path", context.allImages.get(position));
                context.context.startActivity(intent1);
            }
        } else if (context.allImages.get(position).contains("mp3")) {

            if (context.allImages.size() == 0) {
            } else {

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                File file = new File(context.allImages.get(position));
                // Another app gets a content URI from the "<package>.provider" authority instead
                // of the file path. The added flag lets it read that URI.
                Uri outputFileUris = FileProvider.getUriForFile(context.context,
                        context.context.getPackageName() + ".provider", file);
                intent.setDataAndType(outputFileUris,
                        "audio/*");
                // FLAG_GRANT_READ_URI_PERMISSION
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.context.startActivity(intent);
            }
        }
    }
}
