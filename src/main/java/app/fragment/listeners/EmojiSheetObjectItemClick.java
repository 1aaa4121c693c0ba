/*
 * Turns an item click into text input. The clicked string reaches the emoji sheet's editText
 * through the stored tab listener and its fragment.
 */
package app.fragment.listeners;

import com.video.downloader.status.downloader.ad_text.fragments.EmojiSheetTabListener;
import com.video.downloader.status.downloader.ad_text.interfaces.RecyclerViewItemInterface;

public final class EmojiSheetObjectItemClick implements RecyclerViewItemInterface {
    /**
     * The editText this leads to is resolved at each click, not stored here.
     */
    public final EmojiSheetTabListener tabListener;

    public EmojiSheetObjectItemClick(final EmojiSheetTabListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public final void onItemClick(final int n, final String s) {
        // Appends the tapped item's text at the end of editText and ignores both the cursor and
        // position n.
        this.tabListener.emojiSheetFragment.editText.getEditableText().append(s);
    }
}
