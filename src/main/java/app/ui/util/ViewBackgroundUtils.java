/*
 * Sets a view's background from a drawable or from a drawable resource. It uses setBackground from
 * Jelly Bean on and setBackgroundDrawable before that.
 */
package app.ui.util;

import android.graphics.drawable.Drawable;
import android.os.Build.VERSION_CODES;
import android.view.View;

import androidx.annotation.DrawableRes;

import app.core.AppContext;
import app.core.util.version.VersionUtils;

public class ViewBackgroundUtils {

    private ViewBackgroundUtils(){

    }

    @SuppressWarnings({"checkstyle:abbreviationaswordinname", "deprecation"})
    public static void setBackground(View view, Drawable drawable) {
        if(view == null){
            return;
        }
        // setBackground exists only from API 16, so older devices take the deprecated call; a null
        // view is ignored.
        if (VersionUtils.isAtLeast(VERSION_CODES.JELLY_BEAN)) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    @SuppressWarnings({"checkstyle:abbreviationaswordinname", "deprecation"})
    public static void setBackground(View view, @DrawableRes int drawableRes) {
        if(view == null){
            return;
        }
        if (VersionUtils.isAtLeast(VERSION_CODES.JELLY_BEAN)) {
            // The resource is resolved through the app-wide resources on each call, not through
            // the view's own context.
            view.setBackground(AppContext.getResources().getDrawable(drawableRes));
        } else {
            view.setBackgroundDrawable(AppContext.getResources().getDrawable(drawableRes));
        }
    }
}
