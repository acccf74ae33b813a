/*
 * Gives a refresh layout a fixed look: a water-drop header, a scaling ball-pulse footer, content
 * that moves with both, and black primary colors.
 */
package com.nj.baijiayun.refresh.smartrv.impl;

import android.content.Context;
import android.view.View;

import com.nj.baijiayun.refresh.SmartRefreshLayout;
import com.nj.baijiayun.refresh.constant.RefreshStyle;
import com.nj.baijiayun.refresh.footer.BallPulseFooter;
import com.nj.baijiayun.refresh.header.WaterDropHeader;
import com.nj.baijiayun.refresh.smartrv.RefreshPreset;

public class RefreshPresetInitializer implements RefreshPreset {
    @Override
    public int getLayoutType() {
        // Returns 0 on every call.
        return 0;
    }

    @Override
    public void apply(View rootView) {
        // The type check makes apply do nothing for any view that is not a SmartRefreshLayout,
        // instead of throwing on the cast.
        if (rootView instanceof SmartRefreshLayout) {
            Context context = rootView.getContext();
            SmartRefreshLayout layout = (SmartRefreshLayout) rootView;
            layout.setRefreshHeader(new WaterDropHeader(rootView.getContext()));
            layout.setRefreshFooter(new BallPulseFooter(context).setSpinnerStyle(RefreshStyle.Scale));
            layout.setEnableHeaderTranslationContent(true);
            layout.setEnableFooterTranslationContent(true);
            layout.setPrimaryColorsId(android.R.color.black);
        }
    }
}
