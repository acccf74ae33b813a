package app.common.ui.res;

import android.util.TypedValue;

import app.core.AppContext;

/**
 * Resolves theme attributes against the app context's theme.
 */
public final class AttrResolver {

    private AttrResolver() {
    }

    public static boolean resolveAttribute(int attr, TypedValue outValue, boolean resolveRefs) {
        // Resolves against the application's theme, so an activity's own theme overrides are not
        // seen here.
        return AppContext.getContext().getTheme().resolveAttribute(attr, outValue, resolveRefs);
    }
}
