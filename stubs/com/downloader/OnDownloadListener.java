// Stand-in for PRDownloader's OnDownloadListener: called once on the main looper when a download ends.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
