/*
 * Displays the image named by the "path" intent extra with Glide. It sets the visibility of the
 * download, share and repost controls from that path and the "check" extra. Back, share, repost
 * and save clicks go to listener objects that receive this activity. downloadFile shows a
 * non-cancelable dialog, updates its message with a percentage while PRDownloader fetches the
 * file, and dismisses it with a toast on completion or error.
 */
package com.video.downloader.status.downloader.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ViewImageCancelListener;
import com.video.downloader.status.downloader.listeners.ViewImageShareClickListener;
import app.listeners.ViewImageSaveClickListener;
import app.listeners.ViewImagePauseListener;
import app.listeners.ViewImageResumeListener;
import app.listeners.ViewImageBackClickListener;
import com.video.downloader.status.downloader.listeners.ViewImageRepostClickListener;

import com.bumptech.glide.Glide;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.video.downloader.status.downloader.R;

public class Activity_ViewImage extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Starts empty and is replaced in init by the "path" extra before any listener is attached.
     */
    public String mImgPath = "";
    public LinearLayout mShareImg, mRepost;
    public ImageView  mDownload;
    /**
     * A new dialog is created on each downloadFile call. The progress callback and both end
     * callbacks use it.
     */
    private ProgressDialog dialog;

    private void init() {

        mShareImg = findViewById(R.id.shareimg);
        mRepost = findViewById(R.id.repost);
        mDownload = findViewById(R.id.download);
        mImgPath = getIntent().getStringExtra("path");
        // Any path containing "Video Downloader", with or without a trailing slash, hides the
        // download button.
        if (mImgPath.contains("Video Downloader")) {
            mDownload.setVisibility(View.GONE);
        } else {
            mDownload.setVisibility(View.VISIBLE);
        }
        try {
            // A "check" value of "insta" hides share and repost. If the extra is missing, equals
            // is called on null and throws, and the catch leaves both controls as the layout set
            // them.
            if (getIntent().getStringExtra("check").equals("insta")) {
                mRepost.setVisibility(View.GONE);
                mShareImg.setVisibility(View.GONE);
            } else {
                mShareImg.setVisibility(View.VISIBLE);
                mRepost.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView mImageView = findViewById(R.id.img);
        // Glide loads the path asynchronously and sets the image on the view when it is ready.
        Glide.with(this).load(mImgPath).into(mImageView);
        // Each listener receives the activity, so it can read mImgPath or call downloadFile on it.
        findViewById(R.id.back).setOnClickListener(new ViewImageBackClickListener(this));
        mShareImg.setOnClickListener(new ViewImageShareClickListener(this));
        mRepost.setOnClickListener(new ViewImageRepostClickListener(this));
        mDownload.setOnClickListener(new ViewImageSaveClickListener(this));
    }

    /**
     * Downloads uri into directory dir under the file name videoName. Unlike the video screen, it
     * tracks progress inline in the dialog message.
     */
    public void downloadFile(String uri, String dir, String videoName) {
        dialog = new ProgressDialog(Activity_ViewImage.this);
        dialog.setMessage("Downloading...");
        dialog.setCancelable(false);
        dialog.show();

        PRDownloader.download(uri, dir, videoName).build()
                .setOnStartOrResumeListener(ViewImageResumeListener.instance)
                .setOnPauseListener(ViewImagePauseListener.instance)
                .setOnCancelListener(new ViewImageCancelListener(this))
                .setOnProgressListener(progress -> {
                    // Multiplying before dividing keeps the percentage from truncating to 0. For
                    // example, 512000 of 2048000 bytes gives 51200000 / 2048000 = 25. With no
                    // known total the message stays as it is.
                    if (progress.totalBytes > 0) {
                        // The product stays within long range for any realistic file size, since
                        // currentBytes is at most totalBytes.
                        long onProgress = progress.currentBytes * 100 / progress.totalBytes;
                        dialog.setMessage("Downloading..." + onProgress + "%");
                    }
                }).start(new OnDownloadListener() {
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
                        Toast.makeText(Activity_ViewImage.this, "Download Complete", Toast.LENGTH_SHORT).show();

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
                        Toast.makeText(Activity_ViewImage.this, "Download Failed", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, since init looks up its views by id.
        setContentView(R.layout.activity_view_image);
        init();
    }
}
