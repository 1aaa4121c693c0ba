package app.fragment.listeners;

import com.video.downloader.status.downloader.ad_text.fragments.EmojiSheetItemListener;
import com.video.downloader.status.downloader.ad_text.interfaces.RecyclerViewItemInterface;

public final class EmojiSheetItemClickListener8 implements RecyclerViewItemInterface {
    public final EmojiSheetItemListener fragment;

    public EmojiSheetItemClickListener8(final EmojiSheetItemListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final int n, final String s) {
        // The tapped item's string is appended at the end of editText. The cursor and index n are
        // ignored.
        this.fragment.emojiSheetFragment.editText.getEditableText().append(s);
    }
}
