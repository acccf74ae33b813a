/*
 * Reads the screen height in pixels from the context's current display metrics.
 */
package com.baijiayun.playback.util;

import android.content.Context;

public class DisplayUtils {
    public static int getScreenHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
