/*
 * Forwards each swipe-down refresh to the activity's LoadPage and holds no state besides the
 * activity.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.video.downloader.status.downloader.activity.Activity_Login;

/**
 * Pull-to-refresh on the login screen: reloads the login page.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Activity_Login activity;

    public RefreshListener(Activity_Login activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Nothing here calls setRefreshing(false); the layout keeps showing its spinner until
        // something else does.
        this.activity.LoadPage();
    }
}
