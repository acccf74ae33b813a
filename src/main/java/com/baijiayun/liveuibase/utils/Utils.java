package com.baijiayun.liveuibase.utils;

import android.content.Context;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.inputmethod.InputMethodManager;

import com.baijiayun.livecore.models.file.homework.LPHomeworkModel;

import java.util.Locale;

/**
 * Small helpers of the live class screens.
 */
public class Utils {
    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".bmp", ".gif", ".webp"};

    /** Seconds as "HH:mm:ss"; hours do not wrap at 24. */
    public static String formatTimeByLong(long seconds) {
        seconds = Math.max(0, seconds);
        // E.g. 90061 seconds gives "25:01:01". Negative input shows "00:00:00".
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    public static void hideSoftInput(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view is ignored.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isImageFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        for (String suffix : IMAGE_SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    public static void setRoundCorner(View view, int radius) {
        setRoundCorner(view, (float) radius);
    }

    /** Clips the view to a rounded rectangle of the given corner radius. */
    public static void setRoundCorner(View view, float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Reads the view's size each time the outline is asked for, not at the time of
                // this call.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        // Without this the outline only shapes the shadow and the content is not clipped.
        view.setClipToOutline(true);
    }

    /** The width and height a view that is not laid out yet wants. */
    public static int[] unDisplayViewSize(View view) {
        // UNSPECIFIED lets the view report the size it wants with no limit from a parent.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    /** The local file name of a homework, without its extension: its name and its id. */
    public static String getHomeworkFileName(LPHomeworkModel homeworkModel) {
        // A null name gives just "_" and the id.
        String name = homeworkModel.name == null ? "" : homeworkModel.name;
        String fext = homeworkModel.getFext();
        // Strips the extension only when the name ends with it. E.g. name "a.pdf", fext ".pdf" and
        // id 7 give "a_7". The id keeps equal names apart.
        if (!TextUtils.isEmpty(fext) && name.endsWith(fext)) {
            name = name.substring(0, name.length() - fext.length());
        }
        return name + "_" + homeworkModel.homeworkId;
    }
}
