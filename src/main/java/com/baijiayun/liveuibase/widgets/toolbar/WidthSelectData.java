package com.baijiayun.liveuibase.widgets.toolbar;

import com.baijiayun.liveuibase.base.BaseUIConstant;

/**
 * A stroke width picked on the drawing toolbar (in dp), with the tool it was picked for.
 */
public class WidthSelectData {
    private final BaseUIConstant.SelectSrc selectSrc;
    /**
     * In dp, not pixels: one of the windows' widths, 2, 4, 6 or 8.
     */
    private final float selectWidth;

    public WidthSelectData(BaseUIConstant.SelectSrc selectSrc, float selectWidth) {
        this.selectSrc = selectSrc;
        this.selectWidth = selectWidth;
    }

    public BaseUIConstant.SelectSrc getSelectSrc() {
        return selectSrc;
    }

    public float getSelectWidth() {
        return selectWidth;
    }
}
