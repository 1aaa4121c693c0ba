/*
 * Click handler that opens Activity_Login for a result with request code 100, the same code
 * InstagramDownloadClickListener uses when no login is stored.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.video.downloader.status.downloader.activity.Activity_Login;
import com.video.downloader.status.downloader.fragments.Fragment_Instagram;

public final class InstagramLoginClickListener implements View.OnClickListener {
    public final Fragment_Instagram fragment;

    public InstagramLoginClickListener(Fragment_Instagram fragment_Instagram) {
        this.fragment = fragment_Instagram;
    }

    @Override
    public final void onClick(View view) {
        Fragment_Instagram fragment_Instagram = this.fragment;
        // The fragment, not its activity, starts it, so the result returns to the fragment's
        // onActivityResult.
        fragment_Instagram.startActivityForResult(new Intent(fragment_Instagram.mContext, Activity_Login.class), 100);
    }
}
