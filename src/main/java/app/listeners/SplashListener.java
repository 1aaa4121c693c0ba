package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Shared instance that holds no state. The callback has no effect.
 */
public final class SplashListener implements OnInitializationCompleteListener {
    public static final SplashListener instance = new SplashListener();

    @Override
    public void onInitializationComplete(InitializationStatus data) {
    }
}
