/*
 * Handles item clicks by pushing the clicked string into the emoji sheet editText owned by the tab
 * listener's fragment.
 */
package app.fragment.listeners;

import com.video.downloader.status.downloader.ad_text.fragments.EmojiSheetTabListener;
import com.video.downloader.status.downloader.ad_text.interfaces.RecyclerViewItemInterface;

public final class EmojiSheetSymbolsItemClick implements RecyclerViewItemInterface {
    /**
     * Assigned once; onItemClick walks emojiSheetFragment.editText through it and throws
     * NullPointerException on any null link.
     */
    public final EmojiSheetTabListener tabListener;

    public EmojiSheetSymbolsItemClick(final EmojiSheetTabListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public final void onItemClick(final int n, final String s) {
        // Appends s at the text end, not at the cursor position. The item index n plays no part.
        this.tabListener.emojiSheetFragment.editText.getEditableText().append(s);
    }
}
