package app.listeners;

import c.c.a.b.a.y.b_2;
import c.c.a.b.a.y.c_2;

import com.video.downloader.status.downloader.activity.Activity_Splash;

/**
 * Shared instance that holds no state. The callback has no effect beyond reading a static field.
 */
public final class SplashListener implements c_2 {
    public static final SplashListener instance = new SplashListener();

    @Override
    public void a(b_2 data) {
        // Reads the static field only; the value is not used.
        int marker = Activity_Splash.splashMarker;
    }
}
