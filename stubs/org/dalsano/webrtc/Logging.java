// Stand-in for WebRTC's Logging (relocated into org.dalsano.webrtc by the vendor SDK): severities
// and log lines, written to android.util.Log at or above the set severity.
package org.dalsano.webrtc;

import android.util.Log;

public class Logging {
    public enum Severity {
        LS_VERBOSE,
        LS_INFO,
        LS_WARNING,
        LS_ERROR,
        LS_NONE
    }

    private static Severity minSeverity = Severity.LS_INFO;

    public static void setMinSeverity(Severity severity) {
        minSeverity = severity;
    }

    public static void d(String tag, String message) {
        if (minSeverity.ordinal() <= Severity.LS_INFO.ordinal()) {
            // A null tag or message reaches Log.d here; WebRTC throws.
            Log.d(tag, message);
        }
    }
}
