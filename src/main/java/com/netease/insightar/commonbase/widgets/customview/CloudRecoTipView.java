/*
 * A text view whose adjustLayout places it at the bottom centre of its FrameLayout parent, 60dp
 * above the edge and scaled by screen density.
 */
package com.netease.insightar.commonbase.widgets.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.insightar.commonbase.util.DeviceUtils;

/** The link tip of a cloud-recognised scene, placed at the bottom middle of the AR view. */
public class CloudRecoTipView extends TextView {
    private static final int BOTTOM_MARGIN_DP = 60;

    public CloudRecoTipView(Context context) {
        super(context);
    }

    public CloudRecoTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The given params are changed in place and then applied, so the caller's object carries the
     * new gravity and margin too.
     */
    public void adjustLayout(FrameLayout.LayoutParams params) {
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.bottomMargin = DeviceUtils.dpToPx(getContext(), BOTTOM_MARGIN_DP);
        setLayoutParams(params);
    }
}
