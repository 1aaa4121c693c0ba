/*
 * Click handler that starts FloatingStylishOpenShortCut_Activity from the floating fragment.
 */
package app.fragment.listeners;

import android.content.Intent;
import android.view.View;

import com.video.downloader.status.downloader.ad_text.floating.stylish.FloatingStylishOpenShortCut_Activity;
import com.video.downloader.status.downloader.ad_text.fragments.Floating_Fragment;

public final class OpenFloatingShortcutClick implements View.OnClickListener {
    public final Floating_Fragment fragment;

    @Override
    public final void onClick(View view) {
        // A new explicit intent is built on each click from the fragment's context field, and the
        // fragment itself starts it rather than that context.
        fragment.startActivity(new Intent(fragment.context, FloatingStylishOpenShortCut_Activity.class));
    }

    public OpenFloatingShortcutClick(Floating_Fragment fragment) {
        this.fragment = fragment;
    }
}
