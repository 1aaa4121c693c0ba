/*
 * Feeds a clicked item's string into the emoji sheet's editText. It reaches that view through the
 * tab listener's emojiSheetFragment on every click.
 */
package app.fragment.listeners;

import com.video.downloader.status.downloader.ad_text.fragments.EmojiSheetTabListener;
import com.video.downloader.status.downloader.ad_text.interfaces.RecyclerViewItemInterface;

public final class EmojiSheetActivityItemClick implements RecyclerViewItemInterface {
    /**
     * The chain to editText is walked at click time, so a null fragment or editText there throws
     * NullPointerException.
     */
    public final EmojiSheetTabListener tabListener;

    public EmojiSheetActivityItemClick(final EmojiSheetTabListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public final void onItemClick(final int n, final String s) {
        // The selected item's string is added after the existing text, not at the cursor. The n
        // argument goes unused.
        this.tabListener.emojiSheetFragment.editText.getEditableText().append(s);
    }
}
