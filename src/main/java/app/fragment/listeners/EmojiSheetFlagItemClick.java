/*
 * Sends each clicked string to the emoji sheet's editText; the tab listener is the only route to
 * that fragment and view.
 */
package app.fragment.listeners;

import com.video.downloader.status.downloader.ad_text.fragments.EmojiSheetTabListener;
import com.video.downloader.status.downloader.ad_text.interfaces.RecyclerViewItemInterface;

public final class EmojiSheetFlagItemClick implements RecyclerViewItemInterface {
    /**
     * This final reference is fixed at construction, but the fragment and editText behind it are
     * looked up on each click.
     */
    public final EmojiSheetTabListener tabListener;

    public EmojiSheetFlagItemClick(final EmojiSheetTabListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public final void onItemClick(final int n, final String s) {
        // Inserts s at the end of the sheet's editText, not at the cursor. The position n is not
        // used.
        this.tabListener.emojiSheetFragment.editText.getEditableText().append(s);
    }
}
