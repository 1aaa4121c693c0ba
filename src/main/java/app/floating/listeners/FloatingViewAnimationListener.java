package app.floating.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.video.downloader.status.downloader.ad_text.floating.FloatingView;

public final class FloatingViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatingView floatingView;

    public FloatingViewAnimationListener(final FloatingView floatingView) {
        this.floatingView = floatingView;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // Start and end positions come from FloatingView fields; only the fraction is taken from
        // the animator.
        final float animationProgress = valueAnimator.getAnimatedFraction();
        // Moves the delete icon from its closed offset toward the wiggle position
        this.floatingView.deleteIconHolder.setTranslationX(this.floatingView.wiggle.x * animationProgress);
        final View deleteIconHolder = this.floatingView.deleteIconHolder;
        final int closeAnimationDistance = this.floatingView.CLOSE_ANIMATION_DISTANCE;
        // Y moves from CLOSE_ANIMATION_DISTANCE at fraction 0 to wiggle.y at 1. With distance
        // 100, wiggle.y 20 and fraction 0.5, Y is 60.
        deleteIconHolder.setTranslationY((this.floatingView.wiggle.y - closeAnimationDistance) * animationProgress
                + closeAnimationDistance);
    }
}
