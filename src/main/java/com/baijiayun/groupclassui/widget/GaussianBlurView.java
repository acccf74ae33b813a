package com.baijiayun.groupclassui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * A dimmed, frosted layer laid under a dialog: a translucent dark veil over what is behind.
 */
public class GaussianBlurView extends View {
    /**
     * ARGB black at alpha 0x99, that is 153 of 255, about 60% opaque.
     */
    private static final int VEIL_COLOR = 0x99000000;

    public GaussianBlurView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(VEIL_COLOR);
    }
}
