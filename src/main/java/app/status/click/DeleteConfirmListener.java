/*
 * Runs after the user confirms deletion: removes the locally saved copy of a story item from the
 * adapter's storage folder and resets that row so it looks not downloaded.
 */
package app.status.click;

import android.content.DialogInterface;
import android.view.View;

import com.video.downloader.status.downloader.model.Model_Item;

import java.io.File;
import java.util.Objects;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final StoryAdapter owner;
    public final Model_Item item;
    public final StoryAdapter.StoryViewHolder holder;

    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        StoryAdapter owner2 = this.owner;
        Model_Item item2 = this.item;
        StoryAdapter.StoryViewHolder storyViewHolder = this.holder;
        Objects.requireNonNull(owner2);
        File file;
        // Media type 2 maps to an .mp4 file and any other type to .png. For example, id 42 of type
        // 2 gives story_42.mp4 inside storagePath.
        if (item2.getMedia_type() == 2) {
            file = new File(owner2.storagePath, "story_" + item2.getId() + ".mp4");
        } else {
            file = new File(owner2.storagePath, "story_" + item2.getId() + ".png");
        }
        // A missing file is simply skipped, and the view reset below runs in every case.
        if (file.exists()) {
            file.delete();
        }
        // Shows the download button again and rebinds the whole list.
        storyViewHolder.showDownloadLayout.setVisibility(View.GONE);
        storyViewHolder.downloadButton.setVisibility(View.VISIBLE);
        owner2.notifyDataSetChanged();
    }

    public DeleteConfirmListener(StoryAdapter adapter, Model_Item item, StoryAdapter.StoryViewHolder viewHolder) {
        this.owner = adapter;
        this.item = item;
        this.holder = viewHolder;
    }
}
