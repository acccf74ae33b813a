package com.baijiayun.livecore.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastCompat {

    public static void showToast(Context context, String message, int duration) {
        // Toast.makeText needs a thread with a Looper, usually the main thread.
        Toast.makeText(context, message, duration).show();
    }

    public static void showToastCenter(Context context, String message, int duration) {
        Toast toast = Toast.makeText(context, message, duration);
        // Zero offsets put the toast at the exact centre.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** Toasts need no fixing on the system versions this app runs on; the toast is left as it is. */
    public static void hook(Toast toast) {
    }
}
