package com.video.downloader.status.downloader.game;

import android.app.Activity;
import android.net.Uri;

/**
 * Passing this as the fallback means the link simply does not open.
 */
public class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {
    @Override
    public void openUri(Activity activity, Uri uri) {
        // No fallback: the URI is not opened when Custom Tabs are unavailable
    }
}
