// Stand-in for the Google Mobile Ads SDK's AdListener: no-op hooks for ad-loader events.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
