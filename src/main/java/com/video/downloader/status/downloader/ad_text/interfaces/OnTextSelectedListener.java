/*
 * Callback that receives the chosen styled string; each implementer decides what to do with it.
 */
package com.video.downloader.status.downloader.ad_text.interfaces;

/**
 * Told which styled text the user picked from a list.
 */
public interface OnTextSelectedListener {
    void onTextSelected(String text);
}
