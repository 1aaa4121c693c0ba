/*
 * Symbol-picker callback that writes the tapped symbol's string into the text box given at
 * construction; the item position is not used.
 */
package c.h.a.a.a.b.symbols;

import android.widget.EditText;

import com.video.downloader.status.downloader.ad_text.interfaces.RecyclerViewItemInterface;

public final class AppendStarSymbol implements RecyclerViewItemInterface {
    public final EditText editText;

    @Override
    public final void onItemClick(int position, String value) {
        // Always adds the tapped symbol at the end of the text, ignoring the cursor position.
        editText.append(value);
    }

    public AppendStarSymbol(EditText editText) {
        this.editText = editText;
    }
}
