package app.fragment.listeners;

import com.video.downloader.status.downloader.ad_text.fragments.EmojiSheetTabListener;
import com.video.downloader.status.downloader.ad_text.interfaces.RecyclerViewItemInterface;

public final class EmojiSheetPeopleItemClick implements RecyclerViewItemInterface {
    public final EmojiSheetTabListener tabListener;

    public EmojiSheetPeopleItemClick(final EmojiSheetTabListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public final void onItemClick(final int position, final String item) {
        // Adds item after the existing text rather than at the cursor. The item position is not
        // consulted.
        this.tabListener.emojiSheetFragment.editText.getEditableText().append(item);
    }
}
