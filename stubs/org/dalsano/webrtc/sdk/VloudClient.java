// Stand-in for the vendor RTC client's static set-up (native library over WebRTC): the log
// severity and the application context.
package org.dalsano.webrtc.sdk;

import android.content.Context;

import org.dalsano.webrtc.ContextUtils;
import org.dalsano.webrtc.Logging;

public class VloudClient {
    public static void setLogSeverity(Logging.Severity severity) {
        Logging.setMinSeverity(severity);
    }

    public static void initialize(Context context) {
        ContextUtils.initialize(context);
    }
}
