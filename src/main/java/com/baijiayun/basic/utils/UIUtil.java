package com.baijiayun.basic.utils;

import android.content.Context;

public class UIUtil {

    /**
     * dp to px on the given context's density.
     */
    public static int dp(Context context, int dp) {
        // Rounds to the nearest pixel: 3dp at density 1.5 is 4.5, plus 0.5 gives 5px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
