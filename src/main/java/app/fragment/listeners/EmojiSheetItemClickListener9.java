package app.fragment.listeners;

import com.video.downloader.status.downloader.ad_text.fragments.EmojiSheetItemListener;
import com.video.downloader.status.downloader.ad_text.interfaces.RecyclerViewItemInterface;

public final class EmojiSheetItemClickListener9 implements RecyclerViewItemInterface {
    public final EmojiSheetItemListener fragment;

    public EmojiSheetItemClickListener9(final EmojiSheetItemListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final int n, final String s) {
        // Adds s after the existing text rather than at the cursor. The item position n is not
        // consulted.
        this.fragment.emojiSheetFragment.editText.getEditableText().append(s);
    }
}
