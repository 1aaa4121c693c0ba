// Stand-in for the OneSignal push SDK's OneSignal: initialisation and the app id are accepted, and nothing is sent.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    private OneSignal() {
    }

    /**
     * Does nothing, unlike the real SDK.
     */
    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}
