/*
 * Reads screen facts for layout: the status and navigation bar heights from the platform's dimen
 * resources, the action bar height from the theme, and the default display's rotation and size.
 * Every method is static and keeps no state, so each call queries the resources or the display
 * again. Version checks choose the newer Display call where the platform offers it and the older
 * one otherwise. Orientation is derived from rotation alone, so isPortrait and isLandscape both go
 * through getScreenRotation.
 */
package app.ui.util;

import android.graphics.Point;
import android.os.Build.VERSION_CODES;
import android.util.TypedValue;
import android.view.Display;

import app.common.display.ScreenRotation;
import app.core.util.version.VersionUtils;
import app.common.ui.res.AttrResolver;
import app.common.ui.res.ResourceUtils;
import app.common.ui.res.UnitConverter;
import app.system.WindowUtils;

public class ScreenUtils {

    /**
     * The private constructor means the class is never instantiated; everything is reached
     * statically.
     */
    private ScreenUtils(){

    }

    /**
     * Looks the platform's own "status_bar_height" dimen up by name; returns 0 when the resource
     * id is 0 (not found), so callers get no inset rather than an exception.
     */
    public static int getStatusBarHeight() {
        int result = 0;
        // Looks the dimen up by name in the "android" package at run time, because it is not part
        // of the public R class and may be absent on some devices.
        int resId = ResourceUtils.getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            result = ResourceUtils.getDimensionPixelSize(resId);
        }
        return result;
    }

    /**
     * Same lookup as the status bar, for "navigation_bar_height"; yields 0 when the platform
     * defines no such dimen.
     */
    public static int getNavigationBarHeight() {
        int result = 0;
        int resId = ResourceUtils.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resId > 0) {
            result = ResourceUtils.getDimensionPixelSize(resId);
        }
        return result;
    }

    public static int getActionBarHeight(){
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // The third argument resolves references, so tv.data holds a packed complex dimension; it
        // is converted to pixels only when the attribute resolves, otherwise 0 is returned.
        if (AttrResolver.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = UnitConverter.complexToDimensionPixelSize(tv.data);
        }
        return actionBarHeight;
    }

    public static int getToolbarHeight(){
        // This is the theme's action bar size, not a measurement of any toolbar view on screen, so
        // a toolbar laid out at a custom height reports the theme value.
        return getActionBarHeight();
    }

    /**
     * From FROYO on, getRotation() is used; older releases only offer getOrientation(), and both
     * values go through ScreenRotation.fromValue.
     */
    public static ScreenRotation getScreenRotation() {
        if (VersionUtils.isAtLeast(VERSION_CODES.FROYO)) {
            int rotation = WindowUtils.getDefaultDisplay().getRotation();
            return ScreenRotation.fromValue(rotation);
        } else {
            return ScreenRotation.fromValue(WindowUtils.getDefaultDisplay().getOrientation());
        }
    }

    /**
     * Treats 0 and 180 degrees as portrait; this is rotation relative to the display's natural
     * orientation, so on a device whose natural orientation is landscape it reports the opposite.
     */
    public static boolean isPortrait(){
        ScreenRotation screenRotation = getScreenRotation();
        // For example, DEGREES_180 (device upside down from its natural orientation) still counts
        // as portrait, so isPortrait is true and isLandscape false.
        return screenRotation == ScreenRotation.DEGREES_0 || screenRotation == ScreenRotation.DEGREES_180;
    }

    public static boolean isLandscape(){
        ScreenRotation screenRotation = getScreenRotation();
        // A rotation that is none of the four constants gives false both here and in isPortrait.
        return screenRotation == ScreenRotation.DEGREES_90 || screenRotation == ScreenRotation.DEGREES_270;
    }


    /**
     * From HONEYCOMB_MR2 on, reads the size through getSize(Point); older releases fall back to
     * getWidth().
     */
    public static int getScreenWidth() {
        Display display = WindowUtils.getDefaultDisplay();
        // Both branches use the current rotation, so width and height swap when the device turns;
        // getScreenWidth and getScreenHeight follow the same split.
        if (VersionUtils.isAtLeast(VERSION_CODES.HONEYCOMB_MR2)) {
            Point point = new Point();
            display.getSize(point);
            return point.x;
        } else {
            return display.getWidth();
        }
    }

    /**
     * Same version split as getScreenWidth, returning the height.
     */
    public static int getScreenHeight() {
        Display display = WindowUtils.getDefaultDisplay();
        if (VersionUtils.isAtLeast(VERSION_CODES.HONEYCOMB_MR2)) {
            Point point = new Point();
            display.getSize(point);
            return point.y;
        } else {
            return display.getHeight();
        }
    }
}
