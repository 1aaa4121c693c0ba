/*
 * Shows WhatsApp Web in a full-screen web view with a back button, turning on JavaScript, DOM
 * storage and a desktop browser agent before the page loads.
 */
package com.video.downloader.status.downloader.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.BackClickListener;

import com.video.downloader.status.downloader.R;

/**
 * WhatsApp Web inside the app, opened from the tools page. The site serves only desktop browsers,
 * so the web view asks as one.
 */
public class Activity_WhatsAppWeb extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp_web);
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The whole default agent string is replaced, so the device's own mobile identifier is not
        // sent with this view's requests.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36");
        // A plain client keeps the links the page follows inside this view instead of handing them
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://web.whatsapp.com/");
    }
}
