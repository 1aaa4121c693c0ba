package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.video.downloader.status.downloader.activity.Activity_Login;

/**
 * Keeps a reference to the login activity. This class declares no methods of its own.
 */
public final class RefreshListener implements SwipeRefreshLayout.h_2 {
    public final Activity_Login activity;

    public RefreshListener(Activity_Login activity) {
        this.activity = activity;
    }
}
