/*
 * Click handler that opens Activity_DirectChat from Fragment_Whatsapp_Tools, using the fragment's
 * host activity as the intent's context.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.video.downloader.status.downloader.activity.Activity_DirectChat;
import com.video.downloader.status.downloader.fragments.Fragment_Whatsapp_Tools;

public final class WhatsappDirectChatClickListener implements View.OnClickListener {
    public final Fragment_Whatsapp_Tools fragment;

    public WhatsappDirectChatClickListener(Fragment_Whatsapp_Tools fragment_Whatsapp_Tools) {
        this.fragment = fragment_Whatsapp_Tools;
    }

    @Override
    public final void onClick(View view) {
        Fragment_Whatsapp_Tools fragment_Whatsapp_Tools = this.fragment;
        // getActivity() is null and startActivity throws once the fragment is detached, so this
        // works only while it is attached.
        fragment_Whatsapp_Tools.startActivity(new Intent(fragment_Whatsapp_Tools.getActivity(), Activity_DirectChat.class));
    }
}
