package app.core.util.version;

import android.os.Build;

public final class VersionUtils {

    private VersionUtils() {
    }

    /**
     * True when the running platform's API level is at least the given one.
     */
    public static boolean isAtLeast(int apiLevel) {
        // Compares with the device's API level, not the app's target or minimum SDK.
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
