/*
 * Animator frame callback that invalidates the animated view's parent on each update, so the
 * parent redraws while the scale changes; the ScaleAnimator argument is not stored.
 */
package app.touchscale;

import android.animation.ValueAnimator;
import android.view.View;

public class InvalidateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public InvalidateUpdateListener(ScaleAnimator scaleAnimator, View view) {
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animation) {
        View viewParent = (View) this.view.getParent();
        // A view with no parent skips the redraw.
        if (viewParent != null) {
            viewParent.invalidate();
        }
    }
}
