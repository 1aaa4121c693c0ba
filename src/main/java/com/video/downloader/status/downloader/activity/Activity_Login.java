/*
 * Signs in to Instagram through a JavaScript-enabled web view and inspects the cookies after every
 * finished page load. The first load whose cookie string holds a session id saves that string,
 * three values parsed from it and a login flag into the shared "instagram" preferences, then
 * reports RESULT_OK and closes. Pulling down refreshes through RefreshListener.
 */
package com.video.downloader.status.downloader.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.RefreshListener;
import app.video.downloader.core.common.utils.AppPreferencesHolder;

import com.video.downloader.status.downloader.R;

/**
 * Instagram web login. Once the site has set a session cookie, the login cookies are stored and
 * the screen closes with RESULT_OK.
 */
public class Activity_Login extends AppCompatActivity {
    public WebView webView;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        webView = findViewById(R.id.webView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        LoadPage();
    }

    public void LoadPage() {
        webView.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl, so the very first page already reports to
        // onPageFinished.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The spinner is stopped on every finish, whether the load came from the pull
                // gesture or from loadUrl.
                swipeRefreshLayout.setRefreshing(false);
                // Cookies are read for the URL that just finished; the result can be null when it
                // has none, which the check below allows for.
                String cookies = CookieManager.getInstance().getCookie(url);
                // A plain substring test over the whole string, not over cookie names, so any name
                // or value containing "sessionid" passes.
                if (cookies != null && cookies.contains("sessionid")) {
                    SharedPreferences.Editor editor = AppPreferencesHolder.getInstance(Activity_Login.this).preferences.edit();
                    editor.putString("Cookies", cookies);
                    // The three values are cut from the same string by getCookie; a cookie that is
                    // missing is stored as "".
                    editor.putString("csrf", getCookie(cookies, "csrftoken"));
                    editor.putString("session_id", getCookie(cookies, "sessionid"));
                    editor.putString("user_id", getCookie(cookies, "ds_user_id"));
                    editor.putBoolean("IsInstaLogin", true);
                    // apply writes to disk in the background; readers of the same preferences
                    // object see the new values at once.
                    editor.apply();
                    // The result is set before finish so the caller receives RESULT_OK; leaving by
                    // back instead gives the default cancelled result.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        webView.loadUrl("https://www.instagram.com/accounts/login/");
    }

    /**
     * Value of one cookie in a "name=value; name2=value2" string, or "" when it is absent.
     */
    private String getCookie(String cookies, String name) {
        // Example: "csrftoken=a1; sessionid=x=y" with name "sessionid" gives "x=y": each pair is
        // trimmed and split only at its first '=', so '=' inside a value survives.
        for (String pair : cookies.split(";")) {
            String[] kv = pair.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) {
                return kv[1];
            }
        }
        return "";
    }
}
