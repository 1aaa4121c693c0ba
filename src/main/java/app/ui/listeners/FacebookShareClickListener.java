/*
 * Click handler that shares the file at Fragment_Facebook.mVideopath through the system chooser as
 * a content URI; an empty path does nothing and a missing file shows a toast.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.video.downloader.status.downloader.fragments.Fragment_Facebook;

import java.io.File;

public final class FacebookShareClickListener implements View.OnClickListener {
    public final Fragment_Facebook fragment;

    public FacebookShareClickListener(Fragment_Facebook fragment_Facebook) {
        this.fragment = fragment_Facebook;
    }

    @Override
    public final void onClick(View view) {
        Fragment_Facebook fragment_Facebook = this.fragment;
        try {
            if (!fragment_Facebook.mVideopath.equals("")) {
                if (new File(fragment_Facebook.mVideopath).exists()) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("*/*");
                    // The authority is the package name plus ".provider", so it must match the
                    // FileProvider declared for this app.
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(fragment_Facebook.mContext, fragment_Facebook.mContext.getPackageName() + ".provider", new File(fragment_Facebook.mVideopath)));
                    fragment_Facebook.startActivity(Intent.createChooser(intent, "Share via"));
                    return;
                }
                Toast.makeText(fragment_Facebook.mContext, "Data Deleted.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Failures, such as getUriForFile rejecting a file outside the provider's configured
            // folders, are caught and printed, and the click has no effect.
            e.printStackTrace();
        }
    }
}
