/*
 * Opens the album screen for a tapped photo. It passes the stored position and "intclass" set to
 * "Catch", the same extras MediaItemClickListener sends for the gallery categories.
 */
package app.media.gallery;

import android.content.Intent;
import android.view.View;

import com.video.downloader.status.downloader.wclearcatch.Activity_MyPhotoAlbum;

import java.util.Objects;

public final class OpenAlbumListener implements View.OnClickListener {
    public final PhotoAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        PhotoAdapter photoAdapter = this.adapter;
        int i = this.position;
        // Fails fast with a NullPointerException, before any intent is built, if no adapter was
        // given.
        Objects.requireNonNull(photoAdapter);
        Intent intent = new Intent(photoAdapter.activity, Activity_MyPhotoAlbum.class);
        intent.putExtra("position", i);
        intent.putExtra("intclass", "Catch");
        photoAdapter.activity.startActivity(intent);
    }

    public OpenAlbumListener(PhotoAdapter photoAdapter, int i) {
        this.adapter = photoAdapter;
        this.position = i;
    }
}
