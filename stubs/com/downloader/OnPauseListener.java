// Stand-in for PRDownloader's OnPauseListener: called on the main looper when a download is paused (this stand-in never pauses).
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
