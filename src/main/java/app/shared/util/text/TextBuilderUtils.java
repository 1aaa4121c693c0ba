/*
 * Static helpers that colour TextViews from colour resources and build strings.
 * setTextColorAndFind lets callers colour one view and fetch the next in a single nested
 * expression.
 */
package app.shared.util.text;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** Small text helpers shared by the screens. */
public class TextBuilderUtils {

    /** Colours {@code textView} and returns the view with {@code nextId}. */
    public static View setTextColorAndFind(Activity activity, int colorRes, TextView textView, int nextId) {
        textView.setTextColor(activity.getResources().getColor(colorRes));
        // Returns a plain View, which is null if nextId is not in the current layout; callers cast
        // it to TextView.
        return activity.findViewById(nextId);
    }

    public static void applyColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }

    public static StringBuilder builderOf(String str) {
        return new StringBuilder(str);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
