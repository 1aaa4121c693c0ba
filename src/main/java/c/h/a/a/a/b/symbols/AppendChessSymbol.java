/*
 * Symbol-picker callback that adds the tapped symbol's string to the end of the text box given at
 * construction; the item position is not used.
 */
package c.h.a.a.a.b.symbols;

import android.widget.EditText;

import com.video.downloader.status.downloader.ad_text.interfaces.RecyclerViewItemInterface;

public final class AppendChessSymbol implements RecyclerViewItemInterface {
    public final EditText editText;

    @Override
    public final void onItemClick(int position, String value) {
        // Appends to the end regardless of the cursor. SymbolCategoryCheckListener uses it for the
        // SYM11 set.
        editText.append(value);
    }

    public AppendChessSymbol(EditText editText) {
        this.editText = editText;
    }
}
