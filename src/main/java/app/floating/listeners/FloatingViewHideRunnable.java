/*
 * Hides the FloatingView's root view when run, but only if it exists and isViewOpen is false at
 * that moment.
 */
package app.floating.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.floating.FloatingView;

public final class FloatingViewHideRunnable implements Runnable {
    public final FloatingView floatingView;

    public FloatingViewHideRunnable(final FloatingView floatingView) {
        this.floatingView = floatingView;
    }

    @Override
    public final void run() {
        if (this.floatingView.rootView != null && !this.floatingView.isViewOpen) {
            // GONE also frees the view's layout space.
            this.floatingView.rootView.setVisibility(View.GONE);
        }
    }
}
