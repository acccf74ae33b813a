/*
 * Static helpers that convert dp and sp to pixels, read screen and system bar sizes, and show or
 * hide the soft keyboard and system bars. Two kinds of size are read here. The resources' display
 * metrics give the area the app can use. The real metrics, only taken from an Activity, give the
 * whole display. getNavigationBarHeight compares the two to see whether a bar takes space. System
 * bar heights come from platform dimension resources looked up by name.
 */
package com.baijiayun.liveuibase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.baijiayun.liveuibase.base.BaseUIConstant;

/**
 * Screen sizes, unit conversion and the soft keyboard.
 */
public class DisplayUtils {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values. For
        // example, 5dp at density 2.75 gives 13.75 + 0.5 = 14.25, which becomes 14.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity also carries the user's font size setting, so the same sp value can give
        // more pixels than dip2px would.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /** A tablet: the screen is large or extra large. */
    public static boolean isPad(Context context) {
        // The mask keeps only the size bits. The size constants grow from small to extra large, so
        // both large and extra large count as a tablet.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int getScreenWidthPixels(Context context) {
        // These are the resources' metrics, which can be smaller than getScreenWidth and
        // getScreenHeight when system bars take space.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The whole display's width, system bars included. */
    public static int getScreenWidth(Context context) {
        return realMetrics(context).widthPixels;
    }

    /** The whole display's height, system bars included. */
    public static int getScreenHeight(Context context) {
        return realMetrics(context).heightPixels;
    }

    private static DisplayMetrics realMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Only an Activity gives a window manager here. Any other context falls back to the
        // resources' metrics, so system bars may not be included.
        if (context instanceof Activity) {
            ((Activity) context).getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            return metrics;
        }
        return context.getResources().getDisplayMetrics();
    }

    /** Longer side over shorter side above 16:9. */
    public static boolean isAspectRatioLarge(Context context) {
        int width = getScreenWidth(context);
        int height = getScreenHeight(context);
        // The shorter side is floored at 1 so a zero size cannot divide by zero. 2340x1080 gives
        // about 2.17, which is true. 1920x1080 is exactly 16:9, which is false.
        float ratio = (float) Math.max(width, height) / Math.max(1, Math.min(width, height));
        return ratio > 16f / 9f;
    }

    public static int getStatusBarHeight(Activity activity) {
        // The value is 0 when the platform has no such dimension.
        return dimenByName(activity, "status_bar_height");
    }

    /** The navigation bar's height, or 0 when the display shows none. */
    public static int getNavigationBarHeight(Activity activity) {
        DisplayMetrics real = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        DisplayMetrics usable = activity.getResources().getDisplayMetrics();
        // When the whole display and the usable area are the same size, no navigation bar takes
        // space, so the resource value is not used.
        if (real.heightPixels == usable.heightPixels && real.widthPixels == usable.widthPixels) {
            return 0;
        }
        return dimenByName(activity, "navigation_bar_height");
    }

    private static int dimenByName(Context context, String name) {
        // getIdentifier returns 0 for a name it cannot find, which is why only positive ids are
        // read.
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Hides the navigation bar, immersive: it shows again on a swipe. */
    public static void hideBottomUIMenu(Window window) {
        // FULLSCREEN also hides the status bar. With IMMERSIVE_STICKY, bars shown by a swipe hide
        // again on their own.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showInputMethod(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput flips the keyboard, so if it is already showing, this call hides it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /** stateColor while the view is in the given state, normalColor otherwise. */
    public static ColorStateList getColorStateList(int stateColor, int normalColor, BaseUIConstant.ResStateType stateType) {
        // Any type other than enable, null included, uses the selected state.
        int state = stateType == BaseUIConstant.ResStateType.enable ? android.R.attr.state_enabled
                : android.R.attr.state_selected;
        // A ColorStateList takes the first state set that matches. The empty set matches every
        // state, so it must come last as the fallback.
        return new ColorStateList(new int[][]{{state}, {}}, new int[]{stateColor, normalColor});
    }
}
