/*
 * Builds a plain-text ACTION_SEND Intent whose message ends with the app's own package name, and
 * lets the user pick the target app.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.video.downloader.status.downloader.activity.Activity_Setting;

/**
 * Shares the app's store link as plain text through a chooser.
 */
public final class ShareAppClickListener implements View.OnClickListener {
    public final Activity_Setting activity;

    public ShareAppClickListener(Activity_Setting activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Activity_Setting context = this.activity;
        Intent shareintent = new Intent(Intent.ACTION_SEND);
        shareintent.setType("text/plain");
        // getPackageName() is appended at run time, so the link always names the package that is
        // actually installed.
        shareintent.putExtra(Intent.EXTRA_TEXT, ("Get more status with this app \n" +
                "Download Now \n" +
                "https://play.google.com/store/apps/details?id=") + context.getPackageName());
        // createChooser shows the picker every time, even if the user has set a default share
        // target.
        context.startActivity(Intent.createChooser(shareintent, "Share via"));
    }
}
