/*
 * Writes clicked strings into the emoji sheet fragment's editText, which is resolved through
 * tabListener each time onItemClick runs.
 */
package app.fragment.listeners;

import com.video.downloader.status.downloader.ad_text.fragments.EmojiSheetTabListener;
import com.video.downloader.status.downloader.ad_text.interfaces.RecyclerViewItemInterface;

public final class EmojiSheetPeopleItemClick implements RecyclerViewItemInterface {
    /**
     * No copy of editText is kept, so if the fragment's field is reassigned, the next click picks
     * up the new view.
     */
    public final EmojiSheetTabListener tabListener;

    public EmojiSheetPeopleItemClick(final EmojiSheetTabListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public final void onItemClick(final int n, final String s) {
        // Adds s after the existing text rather than at the cursor. The item position n is not
        // consulted.
        this.tabListener.emojiSheetFragment.editText.getEditableText().append(s);
    }
}
