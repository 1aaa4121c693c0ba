package app.listeners;

import android.view.View;

import com.video.downloader.status.downloader.activity.Activity_Exit;
import com.video.downloader.status.downloader.utils.MyApplicationClass;

import java.util.Objects;

public final class ExitClickListener implements View.OnClickListener {
    public final Activity_Exit activity;

    public ExitClickListener(Activity_Exit activity_Exit) {
        this.activity = activity_Exit;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity_Exit activity_Exit = this.activity;
        Objects.requireNonNull(activity_Exit);
        // isSplashDisplayed is set before finishing. finishAffinity also closes the activities below this
        // one in the task that share its affinity.
        MyApplicationClass.appOpenManager.isSplashDisplayed = Boolean.TRUE;
        activity_Exit.finish();
        activity_Exit.finishAffinity();
    }
}
