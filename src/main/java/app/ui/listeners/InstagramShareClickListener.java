/*
 * Click handler that shares the file at Fragment_Instagram.mVideopath through the system chooser
 * as a FileProvider content URI; an empty path does nothing and a missing file shows a toast.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.video.downloader.status.downloader.fragments.Fragment_Instagram;

import java.io.File;

public final class InstagramShareClickListener implements View.OnClickListener {
    public final Fragment_Instagram fragment;

    public InstagramShareClickListener(Fragment_Instagram fragment_Instagram) {
        this.fragment = fragment_Instagram;
    }

    @Override
    public final void onClick(View view) {
        Fragment_Instagram fragment_Instagram = this.fragment;
        try {
            if (!fragment_Instagram.mVideopath.equals("")) {
                if (new File(fragment_Instagram.mVideopath).exists()) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("*/*");
                    // The authority is the package name plus ".provider" and must match the app's
                    // declared FileProvider.
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(fragment_Instagram.mContext, fragment_Instagram.mContext.getPackageName() + ".provider", new File(fragment_Instagram.mVideopath)));
                    fragment_Instagram.startActivity(Intent.createChooser(intent, "Share via"));
                    return;
                }
                Toast.makeText(fragment_Instagram.mContext, "Data Deleted.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Exceptions, for instance getUriForFile rejecting a file outside the provider's
            // configured paths, are caught and printed, so the click just has no effect.
            e.printStackTrace();
        }
    }
}
