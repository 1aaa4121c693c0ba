/*
 * Static helper that looks for a Custom Tabs provider and either launches the caller's prepared
 * intent in it or passes the link to the caller's fallback.
 */
package com.video.downloader.status.downloader.game;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Opens a link in a Custom Tab, or hands it to the fallback when no browser supports Custom Tabs.
 */
public class CustomTabActivityHelper {

    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        // With no package list given, CustomTabsClient picks a browser that supports Custom Tabs,
        // favouring the default one; null means none is installed.
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            // With a null fallback and no provider, the link is not opened at all.
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
        } else {
            // Pinning the package opens the tab in the provider just found.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }

    /**
     * Opens the link when no Custom Tabs browser is present.
     */
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }
}
