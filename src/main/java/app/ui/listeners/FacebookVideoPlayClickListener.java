/*
 * Click handler that plays a remote video without saving it: it closes the download dialog,
 * decodes the URL and opens Activity_VideoPlay with that URL as the "path" extra.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.video.downloader.status.downloader.activity.Activity_VideoPlay;
import com.video.downloader.status.downloader.fragments.Fragment_Facebook;

import app.video.downloader.core.common.utils.AppState;
import org.apache.commons.lang3.StringUtils;

public final class FacebookVideoPlayClickListener implements View.OnClickListener {
    public final Fragment_Facebook fragment;
    public final String url;

    public FacebookVideoPlayClickListener(Fragment_Facebook fragment_Facebook, String str) {
        this.fragment = fragment_Facebook;
        this.url = str;
    }

    @Override
    public final void onClick(View view) {
        Fragment_Facebook fragment_Facebook = this.fragment;
        String str = this.url;
        fragment_Facebook.ad_downloadDialog.dismiss();
        str = str.replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&");
        // The shared static AppState fields take the file name and the source tag "fb"; they keep
        // these values after this click until reassigned.
        AppState.fileName = StringUtils.substringAfterLast(StringUtils.substringBefore(str, "?"), "/");
        AppState.source = "fb";
        Intent intent = new Intent(fragment_Facebook.mContext, Activity_VideoPlay.class);
        // Unlike the open-file listeners, "path" here holds a URL, not a local file.
        intent.putExtra("path", str);
        fragment_Facebook.mContext.startActivity(intent);
    }
}
