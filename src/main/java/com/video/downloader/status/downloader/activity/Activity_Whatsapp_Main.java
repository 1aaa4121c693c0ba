package com.video.downloader.status.downloader.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.video.downloader.status.downloader.R;

import app.status.interfaces.ItemSelectListener;
import app.status.listeners.CounterListener;

/**
 * WhatsApp status screen. For now it holds only the members its callers use (the fragments, the
 * status adapters and the app.listeners.Whatsapp* dialog handlers); the tabs, the selection bar and
 * the rating dialog come with the screen's own issue.
 */
public class Activity_Whatsapp_Main extends AppCompatActivity implements ItemSelectListener, CounterListener {
    public static ItemSelectListener activity_main;
    public static ImageView mImgSelectAll;
    public static InterstitialAd interstitialAd;
    public static Context mContext;
    public boolean mCheck;
    public SharedPreferences.Editor mEditorRate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp_main);
        mContext = this;
        activity_main = this;
        mImgSelectAll = findViewById(R.id.img_select_all);
        // Same file and key ("rates") as the rating prompts of Activity_Exit and Activity_Setting.
        mEditorRate = getSharedPreferences("rateing", MODE_PRIVATE).edit();
    }

    @Override
    public void onItemSelected(int selectedCount) {
    }

    @Override
    public void update(String count, Context context) {
    }

    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Launches the app with package pkg, or tells the user that label is not installed.
     */
    public static void OpenApp(Context context, String pkg, String label) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent != null) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, label + " is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
