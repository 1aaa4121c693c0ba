/*
 * Switches the symbol list in a bottom sheet when a category radio button is checked. The checked
 * button's ID picks one of thirteen string resources, BottomSheetUtils.getSymbols turns that
 * string into list data, and a new Sheet_Adapter built from the data and a per-category listener
 * holding the shared edit text replaces the recycler view's adapter. The three fields are set once
 * by the constructor and used on every change.
 */
package c.h.a.a.a.b.symbols;

import android.content.Context;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.video.downloader.status.downloader.R;
import com.video.downloader.status.downloader.ad_text.adapters.Sheet_Adapter;
import com.video.downloader.status.downloader.ad_text.utils.BottomSheetUtils;

public final class SymbolCategoryCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final RecyclerView recyclerView;
    public final Context context;
    public final EditText editText;

    /**
     * Called with the newly checked ID. The tests are separate ifs rather than else-if, but
     * resource IDs are distinct, so at most one branch runs. An ID outside rd1 to rd13, such as
     * the -1 that RadioGroup reports when its check is cleared, matches nothing and the list keeps
     * its current adapter.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Each radio button shows its own symbol set in the list
        if (i == R.id.rd1) {
            // For example, checking rd1 reads R.string.SYM1 through the stored context, and the
            // resulting adapter gets an InsertStarSymbolAtCursor bound to the same edit text as
            // every other category.
            recyclerView.setAdapter(new Sheet_Adapter(context, BottomSheetUtils.getSymbols(context.getString(R.string.SYM1)), new InsertStarSymbolAtCursor(editText)));
        }
        // Each switch builds a new adapter and reads the resource again, even when returning to a
        // category shown before.
        if (i == R.id.rd2) {
            recyclerView.setAdapter(new Sheet_Adapter(context, BottomSheetUtils.getSymbols(context.getString(R.string.SYM2)), new AppendHeartSymbol(editText)));
        }
        if (i == R.id.rd3) {
            recyclerView.setAdapter(new Sheet_Adapter(context, BottomSheetUtils.getSymbols(context.getString(R.string.SYM3)), new AppendArrowSymbol(editText)));
        }
        if (i == R.id.rd4) {
            recyclerView.setAdapter(new Sheet_Adapter(context, BottomSheetUtils.getSymbols(context.getString(R.string.SYM4)), new AppendBracketSymbol(editText)));
        }
        if (i == R.id.rd5) {
            recyclerView.setAdapter(new Sheet_Adapter(context, BottomSheetUtils.getSymbols(context.getString(R.string.SYM5)), new AppendMathSymbol(editText)));
        }
        if (i == R.id.rd6) {
            recyclerView.setAdapter(new Sheet_Adapter(context, BottomSheetUtils.getSymbols(context.getString(R.string.SYM6)), new AppendCurrencySymbol(editText)));
        }
        if (i == R.id.rd7) {
            recyclerView.setAdapter(new Sheet_Adapter(context, BottomSheetUtils.getSymbols(context.getString(R.string.SYM7)), new AppendFlowerSymbol(editText)));
        }
        if (i == R.id.rd8) {
            recyclerView.setAdapter(new Sheet_Adapter(context, BottomSheetUtils.getSymbols(context.getString(R.string.SYM8)), new AppendMusicSymbol(editText)));
        }
        if (i == R.id.rd9) {
            recyclerView.setAdapter(new Sheet_Adapter(context, BottomSheetUtils.getSymbols(context.getString(R.string.SYM9)), new AppendWeatherSymbol(editText)));
        }
        if (i == R.id.rd10) {
            recyclerView.setAdapter(new Sheet_Adapter(context, BottomSheetUtils.getSymbols(context.getString(R.string.SYM10)), new InsertShapeSymbolAtCursor(editText)));
        }
        if (i == R.id.rd11) {
            recyclerView.setAdapter(new Sheet_Adapter(context, BottomSheetUtils.getSymbols(context.getString(R.string.SYM11)), new AppendChessSymbol(editText)));
        }
        if (i == R.id.rd12) {
            recyclerView.setAdapter(new Sheet_Adapter(context, BottomSheetUtils.getSymbols(context.getString(R.string.SYM12)), new AppendZodiacSymbol(editText)));
        }
        if (i == R.id.rd13) {
            recyclerView.setAdapter(new Sheet_Adapter(context, BottomSheetUtils.getSymbols(context.getString(R.string.SYM13)), new AppendMiscSymbol(editText)));
        }
    }

    public SymbolCategoryCheckListener(RecyclerView recyclerView, Context context, EditText editText) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.editText = editText;
    }
}
