/*
 * Keeps the app-open manager's ad slot and its static showing flag in step with the full-screen
 * ad's life: shown, then either dismissed or failed to show.
 */
package c.h.a.a.a.g;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.video.downloader.status.downloader.utils.AppOpenManager;

/**
 * Full-screen callback of the app-open ad: a closed or failed ad is dropped and a new one is
 * loaded; a shown ad blocks further app-open ads while it is up.
 */
public class AppOpenAdContentCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenAdContentCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Emptying the slot before loadAd means the ad just used is not offered again; the slot
        // stays null until a new one arrives.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failure to show is handled exactly like a dismissal, so the broken ad is dropped and
        // replaced the same way.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The flag is static, so every AppOpenManager sees it; the dismiss and failure callbacks
        // here set it back to false.
        AppOpenManager.isShowingAd = true;
    }
}
