package app.fragment.listeners;

import com.video.downloader.status.downloader.ad_text.fragments.EmojiSheetItemListener;
import com.video.downloader.status.downloader.ad_text.interfaces.RecyclerViewItemInterface;

public final class EmojiSheetItemClickListener3 implements RecyclerViewItemInterface {
    public final EmojiSheetItemListener fragment;

    public EmojiSheetItemClickListener3(final EmojiSheetItemListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final int n, final String s) {
        // The tapped string goes to the end of the sheet's editText whatever the cursor position.
        // Index n is ignored.
        this.fragment.emojiSheetFragment.editText.getEditableText().append(s);
    }
}
