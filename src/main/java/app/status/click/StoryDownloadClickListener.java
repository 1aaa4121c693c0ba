/*
 * Starts a story download when the row's button is tapped. With a network, it fetches the first
 * video version for media type 2, or else the first image candidate, into storagePath as
 * story_<id>.mp4 or story_<id>.png. Without a network, it only shows a toast.
 */
package app.status.click;

import android.view.View;
import android.widget.Toast;

import com.video.downloader.status.downloader.model.Model_Candidates;
import com.video.downloader.status.downloader.model.Model_Item;
import com.video.downloader.status.downloader.model.Model_VideoVersion;

public final class StoryDownloadClickListener implements View.OnClickListener {
    public final StoryAdapter adapter;
    public final Model_Item item;
    /**
     * Holder captured at bind time; its views are the ones updated when the download ends.
     */
    public final StoryAdapter.StoryViewHolder holder;

    public StoryDownloadClickListener(final StoryAdapter adapter, final Model_Item item, final StoryAdapter.StoryViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        final StoryAdapter adapter = this.adapter;
        final Model_Item item = this.item;
        final StoryAdapter.StoryViewHolder holder = this.holder;
        if (adapter.isNetworkAvailable()) {
            if (item.getMedia_type() == 2) {
                // Passes the holder's layout and button so the completion and error callbacks can
                // swap their visibility.
                adapter.startDownload(((Model_VideoVersion)item.getVideo_versions().get(0)).getUrl(), adapter.storagePath, "story_" + item.getId() + ".mp4", holder.showDownloadLayout, holder.downloadButton);
            }
            else {
                adapter.startDownload(((Model_Candidates)item.getImage_versions2().getCandidates().get(0)).getUrl(), adapter.storagePath, "story_" + item.getId() + ".png", holder.showDownloadLayout, holder.downloadButton);
            }
        }
        else {
            Toast.makeText(adapter.context, "Check Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
