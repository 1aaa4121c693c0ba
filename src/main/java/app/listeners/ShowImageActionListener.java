/*
 * Back-style click handler for the media viewer. When the shared AppState.clickCount is exactly 3,
 * it resets the count and shows the interstitial ad held statically by Activity_Whatsapp_Main. It
 * then goes back in every case.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.video.downloader.core.common.utils.AppState;

import com.video.downloader.status.downloader.activity.ActivityShowImage;
import com.video.downloader.status.downloader.activity.Activity_Whatsapp_Main;
import com.video.downloader.status.downloader.utils.MyApplicationClass;

import java.util.Objects;

public final class ShowImageActionListener implements View.OnClickListener {
    public final ActivityShowImage activity;

    public ShowImageActionListener(ActivityShowImage activityShowImage) {
        this.activity = activityShowImage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityShowImage activityShowImage = this.activity;
        Objects.requireNonNull(activityShowImage);
        // Every third time, the interstitial ad is shown before going back.
        if (AppState.clickCount == 3) {
            // The reset happens before the show attempt, so a missing ad or a failed show still
            // starts a new count. A count above 3 is not reset here, and this handler never raises
            // the count.
            AppState.clickCount = 0;
            try {
                InterstitialAd interstitialAd = Activity_Whatsapp_Main.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(activityShowImage);
                    // Set on the shared app-open manager only when an ad was actually passed to
                    // show.
                    MyApplicationClass.appOpenManager.isSplashDisplayed = Boolean.TRUE;
                }
            } catch (Exception e) {
                // Any failure while showing the ad is printed and ignored, so going back below
                // still happens.
                e.printStackTrace();
            }
        }
        activityShowImage.onBackPressed();
    }
}
