package app.listeners;

import android.view.View;

import com.video.downloader.status.downloader.activity.ActivityViewImage;

/**
 * Back button in the image viewer. It gives the same result as the system back key.
 */
public final class ViewImageBackListener implements View.OnClickListener {
    public final ActivityViewImage activity;

    public ViewImageBackListener(ActivityViewImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        this.activity.onBackPressed();

    }
}
