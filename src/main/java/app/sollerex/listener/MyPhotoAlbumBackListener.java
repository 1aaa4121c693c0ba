/*
 * Click handler that routes a back control in Activity_MyPhotoAlbum to the activity's
 * onBackPressed, so it gets the same handling as the system back key.
 */
package app.sollerex.listener;

import android.view.View;

import com.video.downloader.status.downloader.wclearcatch.Activity_MyPhotoAlbum;

public final class MyPhotoAlbumBackListener implements View.OnClickListener {
    public final Activity_MyPhotoAlbum activity;

    public MyPhotoAlbumBackListener(Activity_MyPhotoAlbum activity_MyPhotoAlbum) {
        this.activity = activity_MyPhotoAlbum;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
