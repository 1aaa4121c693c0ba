/*
 * Copies the EmojiSheet_Fragment's current editText contents through a CopyHandlerUtils on each
 * click.
 */
package app.fragment.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.fragments.EmojiSheet_Fragment;
import com.video.downloader.status.downloader.ad_text.utils.CopyHandlerUtils;

public final class EmojiSheetCopyListener implements View.OnClickListener {
    public final EmojiSheet_Fragment fragment;

    public EmojiSheetCopyListener(final EmojiSheet_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // A new CopyHandlerUtils is built on each click from the fragment's context, unlike the
        // listeners that receive one in their constructor.
        new CopyHandlerUtils(this.fragment.context).copy(this.fragment.editText.getText().toString());
    }
}
