/*
 * Static helpers: masking a mobile number, a null-or-empty list test, a foreground test for this
 * app's process, and reading a colour from the theme.
 */
package com.baijiayun.livecore.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.TypedArray;

import java.util.List;

public class CommonUtils {

    /** A name that is a mobile number shows its middle four digits masked: 138****5678. */
    public static String getEncodePhoneNumber(String name) {
        // Only exactly 11 digits starting with 1 are masked: "13812345678" gives "138****5678",
        // and any other name is returned unchanged.
        if (name != null && name.matches("1\\d{10}")) {
            return name.substring(0, 3) + "****" + name.substring(7);
        }
        return name;
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // With no ActivityManager or no process list the app counts as not in the foreground.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                // The first process named like the package decides the result.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** The colour the context's theme gives the attribute. */
    public static int getColorByAttributeId(Context context, int attrId) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attrId});
        try {
            // Gives 0 when the theme has no colour for the attribute.
            return a.getColor(0, 0);
        } finally {
            // Runs after the return value is read, so the TypedArray is recycled on every path.
            a.recycle();
        }
    }
}
