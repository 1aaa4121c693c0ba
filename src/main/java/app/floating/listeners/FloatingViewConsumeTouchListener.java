/*
 * Swallows every touch on the views it is set on; one shared stateless instance serves all of
 * them.
 */
package app.floating.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class FloatingViewConsumeTouchListener implements View.OnTouchListener {
    public static final FloatingViewConsumeTouchListener instance;
    static {
        instance = new FloatingViewConsumeTouchListener();
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        return true;
    }
}
