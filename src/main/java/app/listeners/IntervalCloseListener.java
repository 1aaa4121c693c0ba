package app.listeners;

import android.view.View;

import com.video.downloader.status.downloader.activity.ActivityContactUs;

public final class IntervalCloseListener implements View.OnClickListener {
    public final ActivityContactUs activity;

    public IntervalCloseListener(ActivityContactUs activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ActivityContactUs activityContactUs = this.activity;
        int i = activityContactUs.intervalcount;
        // Saves the count as it is; onBackPressed then advances it once, so a count of 4 stores 5.
        activityContactUs.mEditor.putInt("INTERVAL", i);
        activityContactUs.mEditor.apply();
        activityContactUs.onBackPressed();
    }
}
