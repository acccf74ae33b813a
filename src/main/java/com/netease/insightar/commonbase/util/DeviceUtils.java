/*
 * Static helpers with no shared state: dp to pixel conversion, byte count formatting, permission
 * checks, the test for whether the device can run the engine (a camera plus OpenGL ES 3.0), an
 * emulator check, and the share picture built from a frame and a logo. roundBitmapWithMask uses
 * dpToPx for its corner radius and logo margin, so both scale with screen density.
 */
package com.netease.insightar.commonbase.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import java.util.Locale;

/** Device checks and small view and bitmap helpers. */
public final class DeviceUtils {
    /**
     * reqGlEsVersion keeps the major version in the upper 16 bits and the minor in the lower, so
     * 0x30000 is 3.0 and any 3.x or later version passes.
     */
    private static final int GLES_30 = 0x30000;
    /**
     * The format value for which roundBitmapWithMask rounds the corners; any other value keeps the
     * frame's square corners.
     */
    private static final int ROUND_FORMAT = 1;

    private DeviceUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        // applyDimension multiplies by the display density and the cast truncates: 5dp at density
        // 2.625 gives 13.125, so 13 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /** 1048576 gives "1.0MB"; below a kilobyte the bytes are shown as they are. */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        // Locale.US keeps a dot as the decimal separator; 1536 gives 1536/1024 = 1.5, so "1.5KB",
        // while 1023 stays "1023B".
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024f);
        }
        return String.format(Locale.US, "%.1fMB", size / (1024f * 1024f));
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The engine needs a camera and OpenGL ES 3.0. */
    public static boolean isDeviceSupported(Context context) {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am == null ? null : am.getDeviceConfigurationInfo();
        return info != null && info.reqGlEsVersion >= GLES_30;
    }

    /** Emulators, whose camera and GPU the engine cannot use. */
    public static boolean isSpecialModel() {
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for");
    }

    /**
     * The share picture: the frame with the logo laid on its lower right corner, its corners
     * rounded when the scene asks for format 1. Null without a frame.
     */
    public static Bitmap roundBitmapWithMask(Context context, int format, Bitmap image, Bitmap logo) {
        if (image == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The rounded rectangle is drawn opaque first; with SRC_IN the frame is then kept only
        // where that shape has pixels, which cuts off its corners.
        if (format == ROUND_FORMAT) {
            float radius = dpToPx(context, 5);
            canvas.drawRoundRect(new RectF(0, 0, image.getWidth(), image.getHeight()), radius, radius, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(image, 0, 0, paint);
        // The mode is cleared so the logo is drawn over the frame normally instead of being
        // masked.
        paint.setXfermode(null);
        if (logo != null) {
            int margin = dpToPx(context, 5);
            // The logo keeps its own size and sits 5dp in from the right and bottom edges.
            Rect dst = new Rect(image.getWidth() - logo.getWidth() - margin, image.getHeight() - logo.getHeight() - margin,
                    image.getWidth() - margin, image.getHeight() - margin);
            canvas.drawBitmap(logo, null, dst, paint);
        }
        return out;
    }
}
