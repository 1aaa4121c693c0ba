/*
 * Shares the locally saved file of a story item through a chooser, using a FileProvider URI and a
 * wildcard MIME type.
 */
package app.status.click;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.video.downloader.status.downloader.model.Model_Item;

import java.io.File;
import java.util.Objects;

public final class ShareClickListener implements View.OnClickListener {
    public final StoryAdapter owner;
    public final Model_Item item;

    @Override
    public final void onClick(View view) {
        StoryAdapter owner2 = this.owner;
        Model_Item item2 = this.item;
        Objects.requireNonNull(owner2);
        try {
            File destFile;
            // Uses the same naming as the delete and open listeners: media type 2 means
            // story_<id>.mp4 inside storagePath, and any other type means story_<id>.png.
            if (item2.getMedia_type() == 2) {
                destFile = new File(owner2.storagePath, "story_" + item2.getId() + ".mp4");
            } else {
                destFile = new File(owner2.storagePath, "story_" + item2.getId() + ".png");
            }
            owner2.context.startActivity(Intent.createChooser(new Intent("android.intent.action.SEND").setType("*/*").putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(owner2.context, owner2.context.getPackageName() + ".provider", destFile)), "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public ShareClickListener(StoryAdapter adapter, Model_Item item) {
        this.owner = adapter;
        this.item = item;
    }
}
