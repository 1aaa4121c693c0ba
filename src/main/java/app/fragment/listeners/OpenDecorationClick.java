/*
 * Click handler for a StylishText_Fragment button. It builds an Intent from the fragment's
 * activity to Activity_Show, keeps it in the fragment's intent field, then launches it.
 */
package app.fragment.listeners;

import android.content.Intent;
import android.view.View;

import com.video.downloader.status.downloader.ad_text.activity.Activity_Show;
import com.video.downloader.status.downloader.ad_text.fragments.StylishText_Fragment;

public final class OpenDecorationClick implements View.OnClickListener {
    public final StylishText_Fragment fragment;

    public OpenDecorationClick(final StylishText_Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Fragment.startActivity needs the fragment to be attached, so a click after detaching throws
     * IllegalStateException.
     */
    @Override
    public final void onClick(final View view) {
        (this.fragment.intent = new Intent(this.fragment.activity, Activity_Show.class)).putExtra("Home", 6);
        // Uses the intent just stored in the fragment's field. Each click replaces that field with
        // a new intent whose Home extra is 6.
        this.fragment.startActivity(this.fragment.intent);
    }
}
