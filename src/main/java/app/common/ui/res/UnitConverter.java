package app.common.ui.res;

import android.util.TypedValue;

import app.core.AppContext;

public final class UnitConverter {

    private UnitConverter() {
    }

    /**
     * A packed complex dimension (TypedValue.data) to whole pixels with the app's display metrics.
     */
    public static int complexToDimensionPixelSize(int data) {
        // Same rounding as getDimensionPixelSize: a nonzero size gives at least one pixel.
        return TypedValue.complexToDimensionPixelSize(data, AppContext.getResources().getDisplayMetrics());
    }
}
