/*
 * Keeps the ScaleAnimator it was given, which callers and subclasses can reach through the public
 * final scaler field.
 */
package app.touchscale;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener of the press-scale animation; it reacts to no event.
 */
public class ScaleAnimatorListener extends AnimatorListenerAdapter {
    public final ScaleAnimator scaler;

    public ScaleAnimatorListener(ScaleAnimator scaler) {
        this.scaler = scaler;
    }
}
