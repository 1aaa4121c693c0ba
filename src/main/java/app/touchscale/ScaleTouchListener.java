/*
 * Touch listener that drives ScaleAnimator: a press shrinks the view, release or cancel restores
 * it, and a move that leaves the view's rectangle restores it once per gesture. Each path returns
 * false, so the view's own handling, such as click detection, still receives every event.
 */
package app.touchscale;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ScaleTouchListener implements View.OnTouchListener {
    /**
     * The view's rectangle in parent coordinates, taken at ACTION_DOWN; it stays null until the
     * first press.
     */
    public Rect bounds;
    /**
     * Set once the finger has left the bounds in the current gesture, so the restore runs only one
     * time per gesture.
     */
    public boolean moved;
    public final ScaleAnimator scaler;

    public ScaleTouchListener(ScaleAnimator scaler) {
        this.scaler = scaler;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        ScaleAnimator scaleAnimator;
        int animationMode;
        float targetDistance;
        float targetScale;
        long duration;
        AccelerateDecelerateInterpolator interpolator;
        // Views that are not clickable get no scaling, and the event passes through untouched.
        if (!v.isClickable()) {
            return false;
        }
        int action = event.getAction();
        // ACTION_CANCEL and ACTION_UP return the view to the scale it had when attached.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            scaleAnimator = this.scaler;
            animationMode = scaleAnimator.mode;
            targetScale = scaleAnimator.initialScale;
            duration = scaleAnimator.upDuration;
            interpolator = scaleAnimator.upInterpolator;
            targetDistance = 0.0f;
        } else if (action == MotionEvent.ACTION_DOWN) {
            // ACTION_DOWN starts a gesture, so the flag is cleared and the bounds are taken in
            // parent coordinates.
            this.moved = false;
            this.bounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            scaleAnimator = this.scaler;
            animationMode = scaleAnimator.mode;
            targetDistance = scaleAnimator.scaleDistance;
            targetScale = scaleAnimator.pressedScale;
            duration = scaleAnimator.downDuration;
            interpolator = scaleAnimator.downInterpolator;
        } else if (action != MotionEvent.ACTION_MOVE || this.bounds == null || this.moved || this.bounds.contains(v.getLeft() + ((int) event.getX()), v.getTop() + ((int) event.getY()))) {
            return false;
        } else {
            // The finger left the view's bounds: scale back once.
            this.moved = true;
            scaleAnimator = this.scaler;
            animationMode = scaleAnimator.mode;
            targetScale = scaleAnimator.initialScale;
            duration = scaleAnimator.upDuration;
            interpolator = scaleAnimator.upInterpolator;
            targetDistance = 0.0f;
        }
        // Every case that animates shares this one call, and the raw action is passed through.
        ScaleAnimator.animateScale(scaleAnimator, v, animationMode, targetScale, targetDistance, duration, interpolator, action);
        return false;
    }
}
