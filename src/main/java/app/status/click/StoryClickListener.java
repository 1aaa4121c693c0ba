/*
 * Opens the story detail for a tray entry: a tap looks up the tray at the position captured at
 * construction and passes its user's pk, as a string, to the fragment's stories detail call.
 */
package app.status.click;

import android.view.View;

import com.video.downloader.status.downloader.model.Model_Tray;

public final class StoryClickListener implements View.OnClickListener {
    public final UserTrayAdapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        UserTrayAdapter owner2 = this.owner;
        Model_Tray tray = owner2.userModels.get(position);
        owner2.callback.fragment.callStoriesDetailApi(String.valueOf(tray.getUser().getPk()));
    }

    public StoryClickListener(UserTrayAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }
}
