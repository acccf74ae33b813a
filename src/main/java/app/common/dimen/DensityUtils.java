package app.common.dimen;

import app.core.AppContext;

public final class DensityUtils {

    private DensityUtils() {
    }

    /**
     * dp to pixels with the app's display density, rounded to the nearest pixel.
     */
    public static int dp2px(float dp) {
        float density = AppContext.getResources().getDisplayMetrics().density;
        // Math.round rounds halves up: 12dp at density 2.75 gives 33px, 0.5dp at density 1.0 gives
        // 1px.
        return Math.round(dp * density);
    }
}
