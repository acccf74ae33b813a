package com.nj.baijiayun.refresh.util;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the system display density.
 */
public class DensityUtil {
    private final float density = Resources.getSystem().getDisplayMetrics().density;

    public int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 1.5, 3 dp gives 4.5
        // + 0.5, which is 5 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Reads the density on every call; the instance field reads it once at construction.
     */
    public static int dp2pxStatic(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
