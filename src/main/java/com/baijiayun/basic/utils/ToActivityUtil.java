/*
 * Starts an activity of the given class from a context, optionally with string extras passed as a
 * flat key, value array.
 */
package com.baijiayun.basic.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Starts screens.
 */
public class ToActivityUtil {

    private static final ToActivityUtil INSTANCE = new ToActivityUtil();

    public static ToActivityUtil newInsance() {
        return INSTANCE;
    }

    public void toNextActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * extras holds key, value pairs: {"course_id", "12"} puts the extra course_id = "12".
     */
    public void toNextActivity(Context context, Class<?> cls, String[] extras) {
        Intent intent = new Intent(context, cls);
        // i + 1 < length stops before a key that has no value, so an odd last element is skipped:
        // {"a", "1", "b"} puts only a.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        context.startActivity(intent);
    }
}
