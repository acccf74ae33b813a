/*
 * Gives resource ids and pixel sizes from the app's resources without a context of the caller's
 * own.
 */
package app.common.ui.res;

import app.core.AppContext;

/**
 * The app's resources, looked up through AppContext.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * Returns 0 when no resource of that name, type and package exists.
     */
    public static int getIdentifier(String name, String defType, String defPackage) {
        return AppContext.getResources().getIdentifier(name, defType, defPackage);
    }

    /**
     * Throws Resources.NotFoundException for an unknown id.
     */
    public static int getDimensionPixelSize(int resId) {
        return AppContext.getResources().getDimensionPixelSize(resId);
    }
}
