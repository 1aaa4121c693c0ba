/*
 * Click handler that decodes a percent-encoded video URL, takes its last path part as the local
 * file name, and either warns that it already exists or passes it to
 * Fragment_Facebook.Download_IAV as "Video".
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.video.downloader.status.downloader.fragments.Fragment_Facebook;

import java.io.File;

import app.video.downloader.core.common.utils.AppState;
import org.apache.commons.lang3.StringUtils;

public final class FacebookVideoDownloadClickListener implements View.OnClickListener {
    public final Fragment_Facebook fragment;
    public final String url;

    public FacebookVideoDownloadClickListener(Fragment_Facebook fragment_Facebook, String str) {
        this.fragment = fragment_Facebook;
        this.url = str;
    }

    @Override
    public final void onClick(View view) {
        Fragment_Facebook fragment_Facebook = this.fragment;
        String str = this.url;
        fragment_Facebook.ad_downloadDialog.dismiss();
        str = str.replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&");
        String fileName = StringUtils.substringAfterLast(StringUtils.substringBefore(str, "?"), "/");
        // The name is appended straight to RootDirectoryFacebook, which therefore must end with a
        // separator.
        if (new File(fragment_Facebook.RootDirectoryFacebook + fileName).exists()) {
            boolean z = AppState.downloading;
            // The fragment's check button resets this flag, so the toast shows once per check.
            AppState.downloading = true;
            if (!z) {
                Toast.makeText(fragment_Facebook.getActivity(), "Already Downloaded", Toast.LENGTH_SHORT).show();
                return;
            }
            return;
        }
        fragment_Facebook.Download_IAV(str, fileName, "Video");
    }
}
