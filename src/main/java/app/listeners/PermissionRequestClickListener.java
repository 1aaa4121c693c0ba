/*
 * Click handler that asks the system for read and write external storage permission on behalf of
 * the permission activity.
 */
package app.listeners;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.video.downloader.status.downloader.activity.Activity_Permission;

import java.util.Objects;

public final class PermissionRequestClickListener implements View.OnClickListener {
    public final Activity_Permission activity;

    @Override
    public final void onClick(View view) {
        Activity_Permission activity = this.activity;
        Objects.requireNonNull(activity);
        // Request code 120 comes back to the activity's onRequestPermissionsResult, where it tells
        // this request apart from others.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 120);
    }

    public PermissionRequestClickListener(Activity_Permission activityPermission) {
        this.activity = activityPermission;
    }
}
