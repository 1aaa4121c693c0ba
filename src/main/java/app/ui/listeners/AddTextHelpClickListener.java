/*
 * Click handler that opens Help_Activity from the Fragment_AddText it was built with, using the
 * fragment's host activity as the intent's context.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.video.downloader.status.downloader.ad_text.activity.Help_Activity;
import com.video.downloader.status.downloader.fragments.Fragment_AddText;

public final class AddTextHelpClickListener implements View.OnClickListener {
    public final Fragment_AddText fragment;

    public AddTextHelpClickListener(Fragment_AddText fragment_AddText) {
        this.fragment = fragment_AddText;
    }

    @Override
    public final void onClick(View view) {
        // Fragment.startActivity throws if the fragment is detached, so this works only while it
        // is attached.
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), Help_Activity.class));
    }
}
