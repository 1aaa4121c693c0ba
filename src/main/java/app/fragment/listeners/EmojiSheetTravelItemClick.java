/*
 * Writes whichever string an item click supplies into the emoji sheet's editText, reached through
 * tabListener.emojiSheetFragment.
 */
package app.fragment.listeners;

import com.video.downloader.status.downloader.ad_text.fragments.EmojiSheetTabListener;
import com.video.downloader.status.downloader.ad_text.interfaces.RecyclerViewItemInterface;

public final class EmojiSheetTravelItemClick implements RecyclerViewItemInterface {
    /**
     * This is the only state held; all text ends up in whatever view this chain points to at click
     * time.
     */
    public final EmojiSheetTabListener tabListener;

    public EmojiSheetTravelItemClick(final EmojiSheetTabListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public final void onItemClick(final int n, final String s) {
        // Adds s to the end of the sheet's editText regardless of where the cursor sits. n is
        // unused.
        this.tabListener.emojiSheetFragment.editText.getEditableText().append(s);
    }
}
