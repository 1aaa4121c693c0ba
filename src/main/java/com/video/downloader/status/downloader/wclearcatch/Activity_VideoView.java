/*
 * Plays one video, from a local path or from a network request. When the "abc" extra equals "xyz",
 * the "path" extra is shown by file name and set as the VideoView's URI. Otherwise the "code"
 * extra goes into a request URL, and the asynchronous response is passed to VideoUrlHandler. A
 * progress dialog is shown first and not dismissed in this class. The playback position is saved
 * to and restored from the instance state bundle.
 */
package com.video.downloader.status.downloader.wclearcatch;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.sollerex.listener.VideoCloseListener;
import app.sollerex.listener.VideoPreparedListener;
import app.sollerex.listener.VideoUrlHandler;

import com.loopj.android.http.AsyncHttpClient;
import com.video.downloader.status.downloader.R;

import java.io.File;

public class Activity_VideoView extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public VideoView videoView;
    public MediaController mediaController;
    public int position = 0;
    public String code;
    public String path;
    public TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myvideoview);

        // Built once and attached before either source is set, so the controls exist for both
        // paths.
        if (this.mediaController == null) {
            this.mediaController = new MediaController(this);
        }
        this.videoView = findViewById(R.id.videoview);
        this.textView = findViewById(R.id.text);

        findViewById(R.id.bakvideo).setOnClickListener(new VideoCloseListener(this));
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setTitle("Load Your Video....");
        this.progressDialog.setMessage("Loading...");
        this.progressDialog.show();
        try {
            this.videoView.setMediaController(this.mediaController);
            // A missing "abc" extra throws here. The catch below absorbs it, leaving the dialog up
            // and no source set.
            if (getIntent().getStringExtra("abc").equals("xyz")) {
                this.path = getIntent().getStringExtra("path");
                File f = new File(this.path);
                this.textView.setText(f.getName());
                this.videoView.setVideoURI(Uri.parse(this.path));
            } else {
                this.code = getIntent().getStringExtra("code");
                this.textView.setText("");
                // The request is asynchronous, so onCreate continues at once. For this source the
                // title text stays empty.
                new AsyncHttpClient().get("https://www.instagram.com/p/" + this.code + "/?__a=1", new VideoUrlHandler(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.videoView.requestFocus();
        // The listener is attached after the source is chosen and is built with this activity.
        this.videoView.setOnPreparedListener(new VideoPreparedListener(this));
    }

    @Override
    public void onBackPressed() {
        // The first back press only hides visible controls. Playback stops and the activity
        // finishes only when the controls aren't shown.
        if (this.mediaController.isShown()) {
            this.mediaController.hide();
            return;
        }
        this.videoView.stopPlayback();
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.videoView.pause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the millisecond position stored by onSaveInstanceState under the same "Position"
        // key.
        this.position = savedInstanceState.getInt("Position");
        this.videoView.seekTo(this.position);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The key must match the one read in onRestoreInstanceState. getCurrentPosition is in
        // milliseconds, which seekTo expects.
        savedInstanceState.putInt("Position", this.videoView.getCurrentPosition());
        this.videoView.pause();
    }
}
