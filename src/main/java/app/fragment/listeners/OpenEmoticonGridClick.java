/*
 * Click handler that launches EmoticonGridActivity from the stylish-text fragment, using the
 * fragment's activity field as the intent's context.
 */
package app.fragment.listeners;

import android.content.Intent;
import android.view.View;

import com.video.downloader.status.downloader.ad_text.activity.EmoticonGridActivity;
import com.video.downloader.status.downloader.ad_text.fragments.StylishText_Fragment;

public final class OpenEmoticonGridClick implements View.OnClickListener {
    public final StylishText_Fragment fragment;

    @Override
    public final void onClick(View view) {
        // The intent is stored in the fragment's intent field, replacing any earlier one, before
        // it is started.
        fragment.intent = new Intent(fragment.activity, EmoticonGridActivity.class);
        fragment.startActivity(fragment.intent);
    }

    public OpenEmoticonGridClick(StylishText_Fragment fragment) {
        this.fragment = fragment;
    }
}
