package app.fragment.listeners;

import com.video.downloader.status.downloader.ad_text.fragments.EmojiSheetItemListener;
import com.video.downloader.status.downloader.ad_text.interfaces.RecyclerViewItemInterface;

public final class EmojiSheetItemClickListener implements RecyclerViewItemInterface {
    public final EmojiSheetItemListener fragment;

    public EmojiSheetItemClickListener(final EmojiSheetItemListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final int n, final String s) {
        // Inserts s at the end of the sheet's editText, not at the cursor. The position n is not
        // used.
        this.fragment.emojiSheetFragment.editText.getEditableText().append(s);
    }
}
