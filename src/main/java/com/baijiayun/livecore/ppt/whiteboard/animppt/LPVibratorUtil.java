package com.baijiayun.livecore.ppt.whiteboard.animppt;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/** A short buzz (when the device has a vibrator and the app may use it). */
public class LPVibratorUtil {

    private LPVibratorUtil() {
    }

    public static void Vibrate(Context context, int milliseconds) {
        // Without a context there is no buzz.
        if (context == null) return;
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A device without a vibrator gets no buzz and no error.
        if (vibrator == null || !vibrator.hasVibrator()) return;
        try {
            // VibrationEffect exists only from Android O. Older versions take the plain duration
            // in milliseconds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(milliseconds);
            }
        } catch (SecurityException ignored) {
            // no VIBRATE permission: no buzz
        }
    }
}
