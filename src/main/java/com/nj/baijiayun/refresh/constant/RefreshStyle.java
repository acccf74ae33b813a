package com.nj.baijiayun.refresh.constant;

/**
 * How a header or footer shows while it is pulled; the ordinal is the value of the
 * srlClassicsSpinnerStyle attribute.
 */
public enum RefreshStyle {
    /**
     * Reordering these changes what existing srlClassicsSpinnerStyle values select.
     */
    Translate,
    FixedBehind,
    Scale
}
