/* Stand-in for the tab indicator library (see ScrollIndicatorView): the bar under the selected tab. */
package com.shizhefei.view.indicator.slidebar;

import android.graphics.drawable.Drawable;

public interface ScrollBar {

    enum Gravity {
        TOP, BOTTOM, CENTENT
    }

    int getWidth(int tabWidth);

    int getHeight(int tabHeight);

    Gravity getGravity();

    Drawable getDrawable();
}
