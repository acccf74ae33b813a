// Stand-in for WebRTC's ContextUtils (relocated into org.dalsano.webrtc by the vendor SDK): holds
// the application context the RTC client was initialized with.
package org.dalsano.webrtc;

import android.content.Context;

public class ContextUtils {
    private static Context applicationContext;

    public static void initialize(Context context) {
        // Keeps the argument's getApplicationContext(); WebRTC keeps the argument itself and
        // rejects null.
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
