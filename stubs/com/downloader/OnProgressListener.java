// Stand-in for PRDownloader's OnProgressListener: called on the main looper as bytes arrive.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
