package com.video.downloader.status.downloader.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.video.downloader.status.downloader.R;

/**
 * WhatsApp Web screen, opened from the tools page. For now an empty screen; its web view comes with
 * the screen's own issue.
 */
public class Activity_WhatsAppWeb extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp_web);
    }
}
