/*
 * Click handler on the WhatsApp tools page that opens the text tools home screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.video.downloader.status.downloader.ad_text.activity.Home_Activity;
import com.video.downloader.status.downloader.fragments.Fragment_Whatsapp_Tools;

/**
 * "Stylish Font" button: opens the text tools home screen.
 */
public final class StyleFontListener implements View.OnClickListener {
    public final Fragment_Whatsapp_Tools fragment;

    public StyleFontListener(Fragment_Whatsapp_Tools fragment_Whatsapp_Tools) {
        this.fragment = fragment_Whatsapp_Tools;
    }

    @Override
    public final void onClick(View view) {
        Fragment_Whatsapp_Tools fragment_Whatsapp_Tools = this.fragment;
        // The fragment's activity is the intent's context and the fragment starts it, so the
        // fragment must be attached when tapped; once detached, getActivity is null.
        fragment_Whatsapp_Tools.startActivity(new Intent(fragment_Whatsapp_Tools.getActivity(), Home_Activity.class));
    }
}
