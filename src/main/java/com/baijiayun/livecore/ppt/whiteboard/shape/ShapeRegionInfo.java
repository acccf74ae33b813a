package com.baijiayun.livecore.ppt.whiteboard.shape;

/** The part of the view a page's shapes may be drawn in. */
public class ShapeRegionInfo {
    /**
     * These are view coordinates, clipped before the page matrix applies.
     */
    public float left;
    public float top;
    public float right;
    public float bottom;
}
