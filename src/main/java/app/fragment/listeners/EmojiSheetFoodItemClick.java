/*
 * Bridges item clicks to the emoji sheet's text: the string given to onItemClick is written into
 * the fragment's editText held by tabListener.
 */
package app.fragment.listeners;

import com.video.downloader.status.downloader.ad_text.fragments.EmojiSheetTabListener;
import com.video.downloader.status.downloader.ad_text.interfaces.RecyclerViewItemInterface;

public final class EmojiSheetFoodItemClick implements RecyclerViewItemInterface {
    /**
     * Each click follows this reference anew, and a null fragment or editText makes it throw.
     */
    public final EmojiSheetTabListener tabListener;

    public EmojiSheetFoodItemClick(final EmojiSheetTabListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public final void onItemClick(final int n, final String s) {
        // The tapped item's string is appended at the end of editText. The cursor and index n are
        // ignored.
        this.tabListener.emojiSheetFragment.editText.getEditableText().append(s);
    }
}
