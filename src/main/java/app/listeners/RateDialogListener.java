/*
 * Submit handler for a rating dialog on the settings screen. It closes the dialog first, then
 * sends low ratings to the contact screen and higher ratings to this app's Play Store page.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import app.shared.util.text.TextBuilderUtils;

import com.video.downloader.status.downloader.activity.ActivityContactUs;
import com.video.downloader.status.downloader.activity.Activity_Setting;

import java.util.Objects;

public final class RateDialogListener implements View.OnClickListener {
    public final Activity_Setting activity;
    public final Dialog dialog;
    public final RatingBar ratingBar;

    public RateDialogListener(Activity_Setting activity, Dialog dialog, RatingBar ratingBar) {
        this.activity = activity;
        this.dialog = dialog;
        this.ratingBar = ratingBar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Activity_Setting activity_Setting = this.activity;
        Dialog dialog = this.dialog;
        RatingBar ratingBar = this.ratingBar;
        Objects.requireNonNull(activity_Setting);
        dialog.dismiss();
        Intent intent;
        // The cut-off is inclusive: 3.0 or less goes to ActivityContactUs, while 3.5 or 4.0 goes
        // to the store.
        if (ratingBar.getRating() <= 3.0f) {
            intent = new Intent(activity_Setting, ActivityContactUs.class);
        } else {
            // Only the store path records the "rates" flag in the activity's preferences editor;
            // apply writes it asynchronously.
            activity_Setting.mEditor.putBoolean("rates", true);
            activity_Setting.mEditor.apply();
            // The link is the Play details prefix followed by this app's package name, opened with
            // ACTION_VIEW.
            intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(TextBuilderUtils.builderOf("https://play.google.com/store/apps/details?id=").append(activity_Setting.getPackageName()).toString()));
        }
        activity_Setting.startActivity(intent);
    }
}
