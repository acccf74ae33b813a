/* Stand-in for the tab indicator library (see ScrollIndicatorView): a coloured bar, as wide as the tab, of a given height. */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class ColorBar implements ScrollBar {
    private final ColorDrawable drawable;
    private final int height;

    public ColorBar(Context context, int color, int height) {
        this.drawable = new ColorDrawable(color);
        this.height = height;
    }

    @Override
    public int getWidth(int tabWidth) {
        return tabWidth;
    }

    @Override
    public int getHeight(int tabHeight) {
        return height;
    }

    @Override
    public Gravity getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
