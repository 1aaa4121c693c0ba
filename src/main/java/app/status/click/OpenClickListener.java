/*
 * Opens a story item for viewing. A locally saved copy is preferred; otherwise the remote media
 * URL is streamed when the network is up, and a toast appears when neither is possible. Videos go
 * to Activity_VideoPlay and images to Activity_ViewImage, and each receives the location in the
 * "path" extra.
 */
package app.status.click;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.video.downloader.status.downloader.activity.Activity_VideoPlay;
import com.video.downloader.status.downloader.activity.Activity_ViewImage;
import com.video.downloader.status.downloader.model.Model_Candidates;
import com.video.downloader.status.downloader.model.Model_Item;
import com.video.downloader.status.downloader.model.Model_VideoVersion;

import java.io.File;
import java.util.Objects;

import app.video.downloader.core.common.utils.AppState;

public final class OpenClickListener implements View.OnClickListener {
    public final StoryAdapter owner;
    public final Model_Item item;

    @Override
    public final void onClick(View view) {
        StoryAdapter owner2 = this.owner;
        Model_Item item2 = this.item;
        Objects.requireNonNull(owner2);
        Intent videoIntent;
        String videoUrl;
        Intent imageIntent;
        String imageUrl;
        // Media type 2 is handled as video (.mp4) and any other type as an image (.png), matching
        // the file names used when saving.
        if (item2.getMedia_type() == 2) {
            if (new File(owner2.storagePath, "story_" + item2.getId() + ".mp4").exists()) {
                videoIntent = new Intent(owner2.context, Activity_VideoPlay.class);
                videoUrl = owner2.storagePath + "/story_" + item2.getId() + ".mp4";
                videoIntent.putExtra("path", videoUrl);
                owner2.context.startActivity(videoIntent);
                return;
            } else if (owner2.isNetworkAvailable()) {
                AppState.fileName = "story_" + item2.getId() + ".mp4";
                AppState.source = "Insta";
                videoIntent = new Intent(owner2.context, Activity_VideoPlay.class);
                // Uses the first video version; an empty list throws IndexOutOfBoundsException
                // here.
                videoUrl = ((Model_VideoVersion) item2.getVideo_versions().get(0)).getUrl();
                videoIntent.putExtra("path", videoUrl);
                owner2.context.startActivity(videoIntent);
                return;
            }
        } else if (new File(owner2.storagePath, "story_" + item2.getId() + ".png").exists()) {
            imageIntent = new Intent(owner2.context, Activity_ViewImage.class);
            imageUrl = owner2.storagePath + "/story_" + item2.getId() + ".png";
            imageIntent.putExtra("path", imageUrl);
            imageIntent.putExtra("check", "insta");
            owner2.context.startActivity(imageIntent);
            return;
        } else if (owner2.isNetworkAvailable()) {
            AppState.fileName = "story_" + item2.getId() + ".png";
            imageIntent = new Intent(owner2.context, Activity_ViewImage.class);
            // Takes the first image candidate; unlike the video branch, this one leaves
            // AppState.source unchanged.
            imageUrl = ((Model_Candidates) item2.getImage_versions2().getCandidates().get(0)).getUrl();
            imageIntent.putExtra("path", imageUrl);
            imageIntent.putExtra("check", "insta");
            owner2.context.startActivity(imageIntent);
            return;
        }
        // Reached for either media type when no local copy exists and isNetworkAvailable returns
        // false.
        Toast.makeText(owner2.context, "Check Internet Connection", Toast.LENGTH_SHORT).show();
    }

    public OpenClickListener(StoryAdapter adapter, Model_Item item) {
        this.owner = adapter;
        this.item = item;
    }
}
