/*
 * Callback pair reporting when a Custom Tabs service client connects or disconnects.
 */
package com.video.downloader.status.downloader.game;

import androidx.browser.customtabs.CustomTabsClient;

public interface ServiceConnectionCallback {
    void onServiceConnected(CustomTabsClient client);
    void onServiceDisconnected ();
}
