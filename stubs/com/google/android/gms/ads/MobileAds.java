// Stand-in for the Google Mobile Ads SDK's MobileAds: initialisation completes at once, and no ads are ever served.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    /** The listener is called on the main looper with a status that names no adapters. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        final InitializationStatus status = new InitializationStatus() {
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }

    /**
     * Discards the configuration here, while the SDK applies it to all later requests.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
