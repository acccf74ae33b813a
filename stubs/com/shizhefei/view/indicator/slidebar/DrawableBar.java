/* Stand-in for the tab indicator library (see ScrollIndicatorView): a bar drawn from a drawable, at the drawable's size. */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class DrawableBar implements ScrollBar {
    private final Drawable drawable;
    private final Gravity gravity;

    public DrawableBar(Context context, int drawableId, Gravity gravity) {
        this.drawable = ContextCompat.getDrawable(context, drawableId);
        this.gravity = gravity;
    }

    @Override
    public int getWidth(int tabWidth) {
        int w = drawable.getIntrinsicWidth();
        return w > 0 ? w : tabWidth;
    }

    @Override
    public int getHeight(int tabHeight) {
        int h = drawable.getIntrinsicHeight();
        return h > 0 ? h : tabHeight;
    }

    @Override
    public Gravity getGravity() {
        return gravity;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
