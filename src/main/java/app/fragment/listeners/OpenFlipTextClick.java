/*
 * Launches Activity_Show for StylishText_Fragment when clicked, reading the fragment's activity
 * for the Intent's context.
 */
package app.fragment.listeners;

import android.content.Intent;
import android.view.View;

import com.video.downloader.status.downloader.ad_text.activity.Activity_Show;
import com.video.downloader.status.downloader.ad_text.fragments.StylishText_Fragment;

/**
 * Opens Activity_Show with "Home" set to 7, storing the intent in the fragment's shared field and
 * overwriting any earlier one.
 */
public final class OpenFlipTextClick implements View.OnClickListener {
    public final StylishText_Fragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.intent = new Intent(fragment.activity, Activity_Show.class);
        // The extra goes on before startActivity; later changes to the Intent would not reach the
        // started activity.
        fragment.intent.putExtra("Home", 7);
        // Throws IllegalStateException if the click arrives after the fragment has detached.
        fragment.startActivity(fragment.intent);
    }

    public OpenFlipTextClick(StylishText_Fragment fragment) {
        this.fragment = fragment;
    }
}
