/*
 * Implements RecyclerViewItemInterface by writing the clicked string into the emoji sheet
 * fragment's editText, found through the stored tab listener.
 */
package app.fragment.listeners;

import com.video.downloader.status.downloader.ad_text.fragments.EmojiSheetTabListener;
import com.video.downloader.status.downloader.ad_text.interfaces.RecyclerViewItemInterface;

public final class EmojiSheetCharactersItemClick implements RecyclerViewItemInterface {
    /**
     * Set once in the constructor. Every click then dereferences emojiSheetFragment and editText,
     * and throws if either is null.
     */
    public final EmojiSheetTabListener tabListener;

    public EmojiSheetCharactersItemClick(final EmojiSheetTabListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public final void onItemClick(final int n, final String s) {
        // Appends the tapped string after the current text, never at the cursor. The position
        // argument is ignored.
        this.tabListener.emojiSheetFragment.editText.getEditableText().append(s);
    }
}
