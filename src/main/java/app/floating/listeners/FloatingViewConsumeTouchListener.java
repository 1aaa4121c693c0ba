package app.floating.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.video.downloader.status.downloader.ad_text.floating.FloatingView;

public final class FloatingViewConsumeTouchListener implements View.OnTouchListener {
    /**
     * One shared instance serves every view because the listener holds no state. It consumes every
     * touch without acting on it.
     */
    public static final FloatingViewConsumeTouchListener instance;
    static {
        instance = new FloatingViewConsumeTouchListener();
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        String actionOpen = FloatingView.mACTION_OPEN;
        return true;
    }
}
