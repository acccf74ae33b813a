package com.baijiayun.groupclassui.container;

/**
 * How the whiteboard draws: the colour and the stroke width (dp) of new shapes.
 */
public class ShapePaint {
    public int color;
    /**
     * Kept in dp; convert it to pixels before setting it on a Paint.
     */
    public float strokeWidth;

    public ShapePaint(int color, float strokeWidth) {
        this.color = color;
        this.strokeWidth = strokeWidth;
    }
}
