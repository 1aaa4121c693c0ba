package app.fragment.listeners;

import com.video.downloader.status.downloader.ad_text.fragments.EmojiSheetItemListener;
import com.video.downloader.status.downloader.ad_text.interfaces.RecyclerViewItemInterface;

public final class EmojiSheetItemClickListener4 implements RecyclerViewItemInterface {
    public final EmojiSheetItemListener fragment;

    public EmojiSheetItemClickListener4(final EmojiSheetItemListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final int n, final String s) {
        // Appends s at the text end, not at the cursor position. The item index n plays no part.
        this.fragment.emojiSheetFragment.editText.getEditableText().append(s);
    }
}
