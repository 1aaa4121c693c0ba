/*
 * Click handler that empties the given edit text in one step, whatever its content.
 */
package c.h.a.a.a.b.symbols;

import android.view.View;
import android.widget.EditText;

public final class ClearSymbolClick implements View.OnClickListener {
    /**
     * Fixed at construction and cleared in place on each click.
     */
    public final EditText editText;

    @Override
    public final void onClick(View view) {
        editText.getText().clear();
    }

    public ClearSymbolClick(EditText editText) {
        this.editText = editText;
    }
}
