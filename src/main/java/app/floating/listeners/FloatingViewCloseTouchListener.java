/*
 * Closes the given FloatingView whenever a touch event reaches the view this listener is attached
 * to.
 */
package app.floating.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.video.downloader.status.downloader.ad_text.floating.FloatingView;

public final class FloatingViewCloseTouchListener implements View.OnTouchListener {
    public final FloatingView floatingView;

    public FloatingViewCloseTouchListener(final FloatingView floatingView) {
        this.floatingView = floatingView;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        this.floatingView.close();
        // True marks the event consumed, so no other handler sees it.
        return true;
    }
}
