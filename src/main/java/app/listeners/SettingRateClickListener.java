/*
 * Shows the rating dialog from settings unless the "rates" preference is already true, in which
 * case it only shows a toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.video.downloader.status.downloader.activity.Activity_Setting;

public final class SettingRateClickListener implements View.OnClickListener {
    public final Activity_Setting activity;

    public SettingRateClickListener(Activity_Setting activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Activity_Setting context = this.activity;

        // A missing "rates" key reads as false, so the dialog keeps showing until something stores
        // true.
        if (!context.preferences.getBoolean("rates", false)) {
            context.ratingdailog();
        } else {
            Toast.makeText(context, "Already give rate.", Toast.LENGTH_SHORT).show();
        }
    }
}
