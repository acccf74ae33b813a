/*
 * Runs vibrations on the Vibrator from ManagerProvider. Single-duration calls become the pattern
 * {0, ms}, and pattern calls without a repeat index pass -1 so the pattern plays once; the
 * AudioAttributes overloads follow the same path on Lollipop and later.
 */
package app.system;

import android.annotation.TargetApi;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Vibrator;

public class VibratorUtil {

    private VibratorUtil() {
    }

    public static void vibrate(long milliseconds) {
        // The first pattern value is the wait before starting and the next is the time on, so
        // buzz's vibrate(200) gives {0, 200}: start at once, vibrate 200 ms.
        vibrate(new long[]{0L, milliseconds});
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static boolean hasVibrator() {
        Vibrator vibrator = ManagerProvider.getVibrator();
        return vibrator.hasVibrator();
    }

    // Short fixed-length vibration.
    public static void buzz() {
        vibrate(200L);
    }

    public static void vibrate(long[] pattern) {
        vibrate(pattern, -1);
    }

    /**
     * repeat is the pattern index to loop back to, or -1 for none; {0, 100, 100} with repeat 0
     * keeps pulsing until cancel().
     */
    public static void vibrate(long[] pattern, int repeat) {
        Vibrator vibrator = ManagerProvider.getVibrator();
        vibrator.vibrate(pattern, repeat);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void vibrate(long milliseconds, AudioAttributes attributes) {
        vibrate(new long[]{0L, milliseconds}, -1, attributes);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void vibrate(long[] pattern, int repeat, AudioAttributes attributes) {
        Vibrator vibrator = ManagerProvider.getVibrator();
        vibrator.vibrate(pattern, repeat, attributes);
    }

    public static void cancel() {
        Vibrator vibrator = ManagerProvider.getVibrator();
        vibrator.cancel();
    }
}
