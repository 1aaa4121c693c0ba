package c.h.a.a.a.b.symbols;

import android.view.View;
import android.widget.EditText;

public final class BackspaceSymbolClick implements View.OnClickListener {
    public final EditText editText;

    @Override
    public final void onClick(View view) {
        int length = editText.getText().length();
        // Deletes only the last code point, wherever the cursor is. Empty text is left untouched.
        if (length > 0) {
            editText.getText().delete(Character.offsetByCodePoints(editText.getText(), length, -1), length);
        }
    }

    public BackspaceSymbolClick(EditText editText) {
        this.editText = editText;
    }
}
