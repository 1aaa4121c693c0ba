/*
 * Click handler on the WhatsApp tools page that opens the cache cleaner only behind two runtime
 * permissions named by the host activity. Every tap checks both again, so a permission revoked
 * later in the system settings is asked for anew rather than assumed.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.video.downloader.status.downloader.activity.Activity_Home;
import com.video.downloader.status.downloader.fragments.Fragment_Whatsapp_Tools;
import com.video.downloader.status.downloader.wclearcatch.Activity_SolleRex;

/**
 * "Clear Cache" button. With both storage permissions it opens Activity_SolleRex; otherwise it asks
 * for them through the host Activity_Home, whose onRequestPermissionsResult opens the cleaner once
 * both are granted.
 */
public final class ClearCacheListener implements View.OnClickListener {
    public final Fragment_Whatsapp_Tools fragment;

    public ClearCacheListener(Fragment_Whatsapp_Tools fragment_Whatsapp_Tools) {
        this.fragment = fragment_Whatsapp_Tools;
    }

    @Override
    public final void onClick(View view) {
        Fragment_Whatsapp_Tools fragment_Whatsapp_Tools = this.fragment;
        // The fragment must be attached to an Activity_Home when tapped: any other host fails the
        // cast, and a detached fragment gives null here.
        Activity_Home activity_Home = (Activity_Home) fragment_Whatsapp_Tools.getActivity();
        String[] permissions = activity_Home.permissionsArray;
        // Both the first and the second name must be granted, so the array needs at least two
        // entries; any further entries are not checked here.
        if (ContextCompat.checkSelfPermission(activity_Home, permissions[0]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity_Home, permissions[1]) == PackageManager.PERMISSION_GRANTED) {
            fragment_Whatsapp_Tools.startActivity(new Intent(activity_Home, Activity_SolleRex.class));
        } else {
            // The whole array goes out under request code 100; the answer arrives later at the
            // host activity, not in this listener, so nothing is started on this path.
            ActivityCompat.requestPermissions(activity_Home, permissions, 100);
        }
    }
}
