/*
 * Click callback that copies a tapped item's string into the emoji sheet's input field through
 * tabListener.emojiSheetFragment.editText.
 */
package app.fragment.listeners;

import com.video.downloader.status.downloader.ad_text.fragments.EmojiSheetTabListener;
import com.video.downloader.status.downloader.ad_text.interfaces.RecyclerViewItemInterface;

public final class EmojiSheetAnimalsItemClick implements RecyclerViewItemInterface {
    /**
     * This is the only link to the sheet and nothing is cached, so each click sees the fragment's
     * current editText.
     */
    public final EmojiSheetTabListener tabListener;

    public EmojiSheetAnimalsItemClick(final EmojiSheetTabListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public final void onItemClick(final int n, final String s) {
        // The tapped string goes to the end of the sheet's editText whatever the cursor position.
        // Index n is ignored.
        this.tabListener.emojiSheetFragment.editText.getEditableText().append(s);
    }
}
