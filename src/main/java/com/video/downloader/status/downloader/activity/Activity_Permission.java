/*
 * Gate screen for storage access that sends the user on to Activity_Home once both read and write
 * storage are granted. The check runs in three places: on every resume, in the result for request
 * code 120, and on return from the settings screen started with code 101. When the request is
 * refused and no rationale is to be shown, showSettingDialog offers a path to the app's settings
 * page.
 */
package com.video.downloader.status.downloader.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.listeners.PermissionRequestClickListener;
import app.listeners.DialogCancelClickListener;
import app.listeners.PermissionSettingsClickListener;

import com.video.downloader.status.downloader.R;

public class Activity_Permission extends AppCompatActivity {
    public static final int defaultResult = 0;
    /**
     * Index 0 is read access and index 1 is write access; each forward to Activity_Home needs
     * both.
     */
    private final String[] mPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * isAboveLollipop always returns true, so the result depends only on the permission being
     * granted.
     */
    private boolean hasPermission(String str) {
        return !isAboveLollipop() || ContextCompat.checkSelfPermission(this, str) == PackageManager.PERMISSION_GRANTED;
    }

    private void init() {
        findViewById(R.id.btn_check).setOnClickListener(new PermissionRequestClickListener(this));
    }

    private boolean isAboveLollipop() {
        return true;
    }

    public static void openSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The settings page opened belongs to this fixed package name. Request code 101 is the one
        // onActivityResult checks for.
        intent.setData(Uri.fromParts("package", "com.video.downloader.status.downloader", null));
        activity.startActivityForResult(intent, 101);
    }

    public static void showSettingDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GO SETTINGS", new PermissionSettingsClickListener(activity));
        builder.setNegativeButton("Cancel", DialogCancelClickListener.instance);
        builder.show();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // The result code i2 is not used. Permissions are checked again directly, because the
        // settings screen does not return a grant result.
        if (i == 101 && hasPermission(this.mPermissions[0]) && hasPermission(this.mPermissions[1])) {
            startActivity(new Intent(this, Activity_Home.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.permission_activity);
        init();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Results for any other request code are ignored.
        if (i == 120) {
            if (hasPermission(this.mPermissions[0]) && hasPermission(this.mPermissions[1])) {
                startActivity(new Intent(this, Activity_Home.class));
                finish();
            } else if (!shouldShowRequestPermissionRationale(this.mPermissions[0])) {
                showSettingDialog(this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasPermission(this.mPermissions[0]) && hasPermission(this.mPermissions[1])) {
            Intent intent = new Intent(this, Activity_Home.class);
            // If an Activity_Home instance already exists in the task, it is brought to the front
            // instead of a new one being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
        }
    }
}
