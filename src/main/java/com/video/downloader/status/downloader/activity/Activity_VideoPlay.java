/*
 * Plays the video named by the "path" intent extra with JCVideoPlayerStandard and offers a
 * download button. The button's click goes to DownloadClickListener, which receives this activity
 * and the path. downloadFile shows a non-cancelable progress dialog and starts a PRDownloader
 * request whose progress and cancel listeners also receive this activity. Completion or error
 * dismisses the dialog and shows a toast. Pausing releases every player, and back presses go to
 * the player first.
 */
package com.video.downloader.status.downloader.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.VideoDownloadCancelListener;
import app.listeners.VideoPauseListener;
import app.listeners.VideoResumeListener;
import app.listeners.VideoProgressListener;
import app.listeners.DownloadClickListener;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.video.downloader.status.downloader.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class Activity_VideoPlay extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public FloatingActionButton mFloatingDownload;
    /**
     * A new dialog is created on each downloadFile call. The completion and error callbacks
     * dismiss the current one.
     */
    public ProgressDialog dialog;

    /**
     * Downloads uri into directory dir under the file name videoName, reporting start, pause,
     * cancel and progress to the attached listeners.
     */
    public void downloadFile(String uri, String dir, String videoName) {
        dialog = new ProgressDialog(Activity_VideoPlay.this);
        dialog.setMessage("Downloading...");
        dialog.setCancelable(false);
        dialog.show();

        PRDownloader.download(uri, dir, videoName)
                .build()
                .setOnStartOrResumeListener(VideoResumeListener.instance)
                .setOnPauseListener(VideoPauseListener.instance)
                .setOnCancelListener(new VideoDownloadCancelListener(this))
                .setOnProgressListener(new VideoProgressListener(this))
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        try {
                            // The dialog is dismissed only while it is showing, and any exception
                            // from dismissing is printed so that the toast still appears.
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(Activity_VideoPlay.this, "Download Complete", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        try {
                            // The error path handles the dialog the same way as completion and
                            // differs only in the toast text.
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(Activity_VideoPlay.this, "Download Failed", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void init() {
        mFloatingDownload = findViewById(R.id.download);
        try {
            // A missing extra makes path null, so contains throws. The catch below then skips
            // everything after it, including attaching the click listener.
            String path = getIntent().getStringExtra("path");
            // Paths containing "Video Downloader/" hide the download button; all other paths show
            // it.
            if (path.contains("Video Downloader/")) {
                mFloatingDownload.setVisibility(View.GONE);
            } else {
                mFloatingDownload.setVisibility(View.VISIBLE);
            }
            // An empty path shows an error toast instead of playing, but the click listener is
            // still attached below.
            if (!TextUtils.isEmpty(path)) {
                JCVideoPlayerStandard StdVideo = findViewById(R.id.videoplayer);
                StdVideo.setUp(path, 0, "");
                // The thumbnail is taken from a frame of the file at mini size and set on the
                // player's thumbnail view before playback starts.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
                StdVideo.thumbImageView.setImageBitmap(bitmap);
                StdVideo.startVideo();
            } else {
                Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
            }
            mFloatingDownload.setOnClickListener(new DownloadClickListener(this, path));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing all players on pause stops playback when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // If the player handles the back press, the activity stays open. Otherwise the normal back
        // handling runs.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoview);
        init();
    }
}
