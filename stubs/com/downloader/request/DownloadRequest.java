// Stand-in for PRDownloader's DownloadRequest: GETs the URL on a background thread into dirPath/fileName, with callbacks on the main looper.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final AtomicInteger nextId = new AtomicInteger(1);
    private static final int MAX_REDIRECTS = 10;
    private static final int PROGRESS_STEP = 64 * 1024;

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /** Kept for the caller's chain; this stand-in never pauses. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    /** Kept for the caller's chain; this stand-in has no cancel call. */
    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Starts the download on its own thread and returns its id. */
    public int start(OnDownloadListener listener) {
        // Each start gets a fresh daemon thread with no queue or limit on parallel downloads,
        // unlike PRDownloader, which queues requests on its own executor.
        Thread thread = new Thread(() -> download(listener), "PRDownloader-stand-in");
        thread.setDaemon(true);
        thread.start();
        // The id is a running counter here, so a repeat of the same URL, folder and name gets a
        // new id; PRDownloader derives the id from those three, so a repeat gets the same one.
        return nextId.getAndIncrement();
    }

    private void download(OnDownloadListener listener) {
        if (onStartOrResumeListener != null) {
            mainHandler.post(onStartOrResumeListener::onStartOrResume);
        }
        File file = new File(dirPath, fileName);
        File temp = new File(file.getPath() + ".temp");
        URLConnection connection = null;
        try {
            String location = url;
            for (int redirects = 0; ; redirects++) {
                connection = new URL(location).openConnection();
                connection.setConnectTimeout(20000);
                connection.setReadTimeout(20000);
                if (!(connection instanceof HttpURLConnection)) {
                    break;
                }
                HttpURLConnection http = (HttpURLConnection) connection;
                int code = http.getResponseCode();
                String next = http.getHeaderField("Location");
                if (code >= 300 && code < 400 && next != null && redirects < MAX_REDIRECTS) {
                    location = new URL(http.getURL(), next).toString();
                    http.disconnect();
                    continue;
                }
                if (code < 200 || code >= 300) {
                    mainHandler.post(() -> listener.onError(new Error()));
                    return;
                }
                break;
            }
            long total = connection.getContentLengthLong();
            File dir = file.getAbsoluteFile().getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                long reported = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (done - reported >= PROGRESS_STEP || done == total) {
                        reported = done;
                        postProgress(done, total);
                    }
                }
                if (done != reported) {
                    postProgress(done, total);
                }
            }
            if (file.exists() && !file.delete() || !temp.renameTo(file)) {
                throw new IOException("cannot move " + temp + " to " + file);
            }
            mainHandler.post(listener::onDownloadComplete);
        } catch (Exception e) {
            temp.delete();
            mainHandler.post(() -> listener.onError(new Error()));
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }

    private void postProgress(long done, long total) {
        if (onProgressListener != null) {
            Progress progress = new Progress(done, total);
            mainHandler.post(() -> onProgressListener.onProgress(progress));
        }
    }
}
