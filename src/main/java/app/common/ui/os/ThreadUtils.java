/*
 * Tells whether the calling thread is the main one by comparing its Looper with the main Looper.
 */
package app.common.ui.os;

import android.os.Looper;

public final class ThreadUtils {

    private ThreadUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
