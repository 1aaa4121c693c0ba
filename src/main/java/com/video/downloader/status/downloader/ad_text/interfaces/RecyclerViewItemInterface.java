/*
 * Callback for a row tap, passing both the row's position and its string.
 */
package com.video.downloader.status.downloader.ad_text.interfaces;

/**
 * Receives a tap on one row of a symbol or emoji list.
 */
public interface RecyclerViewItemInterface {
    void onItemClick(int position, String item);
}
