/*
 * Click handler that opens Activity_WhatsAppWeb from Fragment_Whatsapp_Tools, with the host
 * activity as the intent's context.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.video.downloader.status.downloader.activity.Activity_WhatsAppWeb;
import com.video.downloader.status.downloader.fragments.Fragment_Whatsapp_Tools;

public final class WhatsappWebClickListener implements View.OnClickListener {
    public final Fragment_Whatsapp_Tools fragment;

    public WhatsappWebClickListener(Fragment_Whatsapp_Tools fragment_Whatsapp_Tools) {
        this.fragment = fragment_Whatsapp_Tools;
    }

    @Override
    public final void onClick(View view) {
        Fragment_Whatsapp_Tools fragment_Whatsapp_Tools = this.fragment;
        // Starting through the fragment requires it to be attached; otherwise startActivity throws
        // IllegalStateException.
        fragment_Whatsapp_Tools.startActivity(new Intent(fragment_Whatsapp_Tools.getActivity(), Activity_WhatsAppWeb.class));
    }
}
