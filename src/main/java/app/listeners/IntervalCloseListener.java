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
        activityContactUs.intervalcount = i + 1;
        // Saves the count from before the increment: a count of 4 stores 4 and leaves 5 in the
        // field.
        activityContactUs.mEditor.putInt("INTERVAL", i);
        activityContactUs.mEditor.apply();
        activityContactUs.onBackPressed();
    }
}
