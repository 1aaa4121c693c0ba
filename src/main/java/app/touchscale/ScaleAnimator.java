/*
 * Gives a view a press-to-shrink effect. attach wraps the view, keeps a weak reference to it and
 * installs a ScaleTouchListener, whose touch events call animateScale to run paired X and Y scale
 * animations. The target is either a fixed factor in mode 0 or a factor derived from a shrink
 * distance in dp in mode 1; configure sets the mode and its value. Each new animation cancels the
 * AnimatorSet this scaler started before, so only one set runs at a time.
 */
package app.touchscale;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.lang.ref.WeakReference;

public class ScaleAnimator implements ScaleConfig {
    public static final AccelerateDecelerateInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();
    public AnimatorSet animatorSet;
    public AccelerateDecelerateInterpolator downInterpolator;
    /**
     * The view's scaleX at construction; release, cancel and moving out all animate back to it.
     */
    public final float initialScale;
    public AccelerateDecelerateInterpolator upInterpolator;
    /**
     * get() returns null once the view has been garbage collected.
     */
    public WeakReference<View> viewRef;
    public int mode = 0;
    /**
     * Target scale while pressed in mode 0.
     */
    public float pressedScale = 0.97f;
    /**
     * Shrink distance in dp taken off each edge in mode 1.
     */
    public float scaleDistance = 2.0f;
    /**
     * Press and release durations, in milliseconds.
     */
    public long downDuration = 50;
    public long upDuration = 125;

    /**
     * Runs one scale animation on view to targetScale over duration ms, replacing any animation
     * this scaler started before; in mode 1, targetScale is first recomputed from targetDistance.
     */
    public static void animateScale(final ScaleAnimator scaler, final View view, final int animationMode, float targetScale, float targetDistance, long duration, TimeInterpolator interpolator, int motionEventAction) {
        // In mode 1 the scale is derived from a shrink distance given in dp.
        if (animationMode == 1) {
            // A distance of zero or less, as the touch listener passes on release, means a return
            // to the initial scale.
            if (targetDistance <= 0.0f) {
                targetScale = scaler.initialScale;
            } else {
                // Converts dp to pixels with the view's display density; for example, 2 dp on a
                // density-3 screen is 6 px.
                float distance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, targetDistance, scaler.viewRef.get().getResources().getDisplayMetrics());
                // Shrinks by the distance on both edges of the longer side: width 300, height 100
                // and 6 px give (300 - 12) / 300 = 0.96. A distance larger than that side gives
                // 1.0, so an unmeasured 0-by-0 view always takes the 1.0 branch.
                targetScale = scaler.getViewWidth() > scaler.getViewHeight() ? distance > ((float) scaler.getViewWidth()) ? 1.0f : (scaler.getViewWidth() - distance * 2.0f) / scaler.getViewWidth() : distance > ((float) scaler.getViewHeight()) ? 1.0f : (scaler.getViewHeight() - distance * 2.0f) / scaler.getViewHeight();
            }
        }
        // Cancels both the view's property animation and the previous set, so the new target
        // starts from the current scale and does not compete with an older animation.
        view.animate().cancel();
        if (scaler.animatorSet != null) {
            scaler.animatorSet.cancel();
        }
        // With a single value, each animator starts from the property's current value, so a quick
        // release reverses from wherever the press had reached.
        ObjectAnimator animX = ObjectAnimator.ofFloat(view, "scaleX", targetScale);
        ObjectAnimator animY = ObjectAnimator.ofFloat(view, "scaleY", targetScale);
        animX.setInterpolator(interpolator);
        animX.setDuration(duration);
        animY.setInterpolator(interpolator);
        animY.setDuration(duration);
        scaler.animatorSet = new AnimatorSet();
        scaler.animatorSet.play(animX).with(animY);
        // Listeners are added to the X animator only; it runs in step with the Y animator inside
        // the same set.
        animX.addListener(new ScaleAnimatorListener(scaler));
        animX.addUpdateListener(new InvalidateUpdateListener(scaler, view));
        scaler.animatorSet.start();
    }

    public static ScaleAnimator attach(View view) {
        ScaleAnimator scaler = new ScaleAnimator(view);
        // The touch listener is installed only if the view is still referenced.
        if (scaler.viewRef.get() != null) {
            scaler.viewRef.get().setOnTouchListener(new ScaleTouchListener(scaler));
        }
        return scaler;
    }

    /**
     * Sets the mode and stores val as the mode-0 pressed scale or the mode-1 distance; any other
     * mode keeps both stored values, and animateScale then uses the passed scale unchanged.
     */
    public ScaleConfig configure(int mode, float val) {
        this.mode = mode;
        if (mode == 0) {
            this.pressedScale = val;
        } else if (mode == 1) {
            this.scaleDistance = val;
        }
        return this;
    }

    public ScaleConfig setClickListener(View.OnClickListener clickListener) {
        if (this.viewRef.get() != null) {
            this.viewRef.get().setOnClickListener(clickListener);
        }
        return this;
    }

    public ScaleAnimator(View view) {
        this.downInterpolator = DEFAULT_INTERPOLATOR;
        this.upInterpolator = DEFAULT_INTERPOLATOR;
        this.viewRef = new WeakReference<>(view);
        // Made clickable because ScaleTouchListener ignores touches on views that are not
        // clickable.
        this.viewRef.get().setClickable(true);
        this.initialScale = view.getScaleX();
    }

    public final int getViewHeight() {
        return this.viewRef.get().getMeasuredHeight();
    }

    public final int getViewWidth() {
        return this.viewRef.get().getMeasuredWidth();
    }
}
