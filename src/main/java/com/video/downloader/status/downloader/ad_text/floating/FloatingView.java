package com.video.downloader.status.downloader.ad_text.floating;

import android.app.Service;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import app.floating.listeners.FloatingViewHideRunnable;
import app.floating.listeners.InactiveButtonHideRunnable;

/**
 * The floating stylish-text bubble, started with mACTION_OPEN. For now it holds only the state
 * its listeners use; the overlay itself comes with the floating-bubble issue.
 */
public class FloatingView extends Service {
    public static String mACTION_OPEN = "com.video.downloader.status.downloader.floating.ACTION_OPEN";
    public final int mCLOSE_ANIMATION_DISTANCE = 200;
    public final Point wiggle = new Point();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View rootView;
    public View inactiveButton;
    public View deleteIconHolder;
    public boolean isViewOpen;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && mACTION_OPEN.equals(intent.getAction())) {
            isViewOpen = true;
        }
        return START_NOT_STICKY;
    }

    /**
     * Closes the open panel: the panel and the inactive button are hidden after the close delay.
     */
    public void close() {
        isViewOpen = false;
        handler.postDelayed(new FloatingViewHideRunnable(this), 150);
        handler.postDelayed(new InactiveButtonHideRunnable(this), 150);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
