// Stand-in for PRDownloader's OnCancelListener: called on the main looper when a download is cancelled (this stand-in has no cancel call).
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
