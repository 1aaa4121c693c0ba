package app.fragment.listeners;

import com.video.downloader.status.downloader.ad_text.fragments.EmojiSheetTabListener;
import com.video.downloader.status.downloader.ad_text.interfaces.RecyclerViewItemInterface;

public final class EmojiSheetFoodItemClick implements RecyclerViewItemInterface {
    public final EmojiSheetTabListener tabListener;

    public EmojiSheetFoodItemClick(final EmojiSheetTabListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public final void onItemClick(final int position, final String item) {
        // The tapped item's string is appended at the end of editText. The cursor and position are
        // ignored.
        this.tabListener.emojiSheetFragment.editText.getEditableText().append(item);
    }
}
