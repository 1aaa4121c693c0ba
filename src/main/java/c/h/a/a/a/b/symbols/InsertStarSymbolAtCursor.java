/*
 * Symbol-picker callback that inserts the tapped symbol at the selection start, so it can land
 * inside the text rather than after it; the item position is unused.
 */
package c.h.a.a.a.b.symbols;

import android.widget.EditText;

import com.video.downloader.status.downloader.ad_text.interfaces.RecyclerViewItemInterface;

public final class InsertStarSymbolAtCursor implements RecyclerViewItemInterface {
    public final EditText editText;

    /**
     * Example: "ab" with the cursor at the end has start 2, so "x" gives "abx", the same as
     * appending.
     */
    @Override
    public final void onItemClick(int position, String value) {
        // getSelectionStart is -1 without a cursor. Clamping to 0 keeps the insert index in range.
        editText.getEditableText().insert(Math.max(editText.getSelectionStart(), 0), value);
    }

    public InsertStarSymbolAtCursor(EditText editText) {
        this.editText = editText;
    }
}
