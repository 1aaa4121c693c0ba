/*
 * Symbol-picker callback that puts the tapped symbol where the selection begins rather than at the
 * end; the item position is not used.
 */
package c.h.a.a.a.b.symbols;

import android.widget.EditText;

import com.video.downloader.status.downloader.ad_text.interfaces.RecyclerViewItemInterface;

/**
 * Used for the SYM10 set. Selected text is kept and the symbol goes in before it.
 */
public final class InsertShapeSymbolAtCursor implements RecyclerViewItemInterface {
    public final EditText editText;

    /**
     * Example: with "abc" and the cursor after "a" the start is 1, so "x" gives "axbc"; with no
     * cursor the start is -1, clamped to 0, and "x" gives "xabc".
     */
    @Override
    public final void onItemClick(int position, String value) {
        // Insert at the cursor, or at the start when there is no selection
        editText.getEditableText().insert(Math.max(editText.getSelectionStart(), 0), value);
    }

    public InsertShapeSymbolAtCursor(EditText editText) {
        this.editText = editText;
    }
}
