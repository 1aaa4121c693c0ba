/*
 * Makes the FloatingView's inactive button invisible when run, and does nothing if that button is
 * null.
 */
package app.floating.listeners;

import android.view.View;

import com.video.downloader.status.downloader.ad_text.floating.FloatingView;

public final class InactiveButtonHideRunnable implements Runnable {
    public final FloatingView floatingView;

    public InactiveButtonHideRunnable(final FloatingView floatingView) {
        this.floatingView = floatingView;
    }

    @Override
    public final void run() {
        if (this.floatingView.inactiveButton != null) {
            // INVISIBLE keeps the button's layout space, unlike GONE.
            this.floatingView.inactiveButton.setVisibility(View.INVISIBLE);
        }
    }
}
