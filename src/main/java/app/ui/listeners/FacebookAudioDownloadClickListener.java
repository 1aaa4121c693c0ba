/*
 * Click handler that turns a percent-encoded media URL into a local ".mp3" file name, then either
 * warns that the file already exists or asks Fragment_Facebook.Download_IAV to fetch it as
 * "Audio".
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.video.downloader.status.downloader.fragments.Fragment_Facebook;

import java.io.File;

import app.video.downloader.core.common.utils.AppState;
import org.apache.commons.lang3.StringUtils;

public final class FacebookAudioDownloadClickListener implements View.OnClickListener {
    public final Fragment_Facebook fragment;
    public final String url;

    public FacebookAudioDownloadClickListener(Fragment_Facebook fragment_Facebook, String str) {
        this.fragment = fragment_Facebook;
        this.url = str;
    }

    @Override
    public final void onClick(View view) {
        Fragment_Facebook fragment_Facebook = this.fragment;
        String str = this.url;
        fragment_Facebook.ad_downloadDialog.dismiss();
        str = str.replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&");
        // The query is cut at the first "?", the text after the last "/" kept and ".mp4" swapped,
        // so the example yields "clip.mp3"; with no "/" the name is empty.
        String stringBuilder = new StringBuilder().append(StringUtils.substringAfterLast(StringUtils.substringBefore(str, "?"), "/")).toString().replace(".mp4", ".mp3");
        // The name is appended by plain concatenation, so RootDirectoryFacebook must end with a
        // separator.
        if (new File(fragment_Facebook.RootDirectoryFacebook + stringBuilder).exists()) {
            boolean z = AppState.downloading;
            // The fragment's check button resets this flag, so the toast shows once per check.
            AppState.downloading = true;
            if (!z) {
                Toast.makeText(fragment_Facebook.getActivity(), "Already Downloaded", Toast.LENGTH_SHORT).show();
                return;
            }
            return;
        }
        // The decoded URL, not the stored one, is handed on.
        fragment_Facebook.Download_IAV(str, stringBuilder, "Audio");
    }
}
