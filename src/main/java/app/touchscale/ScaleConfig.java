/*
 * Chainable press-scale settings: both setters return the config itself, so a caller can set the
 * mode with its value and the click listener in one expression.
 */
package app.touchscale;

import android.view.View;

/**
 * The press-scale settings a caller can chain: the scale mode with its value, and the click
 * listener of the view.
 */
public interface ScaleConfig {
    ScaleConfig configure(int mode, float val);

    ScaleConfig setClickListener(View.OnClickListener clickListener);
}
