/*
 * Gives every emoji-sheet tab listener one final reference to its sheet fragment. It implements
 * none of the TabLayout callbacks, so concrete subclasses must supply them.
 */
package com.video.downloader.status.downloader.ad_text.fragments;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener of the emoji sheet. It keeps the sheet fragment so the item listeners it builds can
 * reach the sheet's edit text.
 */
public abstract class EmojiSheetTabListener implements TabLayout.OnTabSelectedListener {
    /**
     * Set once in the constructor and never reassigned.
     */
    public final EmojiSheet_Fragment emojiSheetFragment;

    public EmojiSheetTabListener(EmojiSheet_Fragment emojiSheetFragment) {
        this.emojiSheetFragment = emojiSheetFragment;
    }
}
