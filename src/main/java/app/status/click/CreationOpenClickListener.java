/*
 * Opens the album activity for a tapped creation row, passing the tag "Creation" and the row
 * position as extras.
 */
package app.status.click;

import android.content.Intent;
import android.view.View;

import com.video.downloader.status.downloader.wclearcatch.Activity_MyPhotoAlbum;

import java.util.Objects;

public final class CreationOpenClickListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final int position;

    public CreationOpenClickListener(CreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CreationAdapter adapter = this.adapter;
        int position = this.position;
        Objects.requireNonNull(adapter);
        Intent intent = new Intent(adapter.activity, Activity_MyPhotoAlbum.class);
        intent.putExtra("intclass", "Creation");
        // This is the position captured when the row was bound, so it is only current until the
        // list changes and the rows are rebuilt.
        intent.putExtra("position", position);
        adapter.activity.startActivity(intent);
    }
}
