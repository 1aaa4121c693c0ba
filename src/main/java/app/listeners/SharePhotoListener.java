/*
 * Share button handler on the media viewer that pauses the video if it is playing, then asks the
 * activity to share the shown item to the package com.whatsapp.
 */
package app.listeners;

import android.view.View;

import com.video.downloader.status.downloader.activity.ActivityShowImage;

public final class SharePhotoListener implements View.OnClickListener {
    public final ActivityShowImage activity;

    public SharePhotoListener(ActivityShowImage activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ActivityShowImage activityShowImage = this.activity;
        // Pausing first keeps the video from playing on behind the share flow.
        if (activityShowImage.videoView.isPlaying()) {
            activityShowImage.videoView.pause();
        }
        activityShowImage.sharePhoto("com.whatsapp");
    }
}
