/*
 * A fluent builder: each setter records one choice and returns the builder. build turns the
 * recorded choices into a new GradientDrawable on every call, so one builder can make several
 * drawables. Choices that were never set are left at GradientDrawable's own defaults.
 */
package com.baijiayun.liveuibase.utils.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Builds a shape drawable (rectangle by default) in code: fill, stroke and corners.
 */
public class DrawableBuilder {
    private int shape = GradientDrawable.RECTANGLE;
    /**
     * This is boxed so that null can mean no fill. A colour of 0, which is transparent, is still a
     * real choice.
     */
    private Integer solidColor;
    private ColorStateList solidColorStateList;
    private int strokeWidth;
    private int strokeColor;
    private float cornerRadius;
    private float[] cornerRadii;

    public DrawableBuilder rectangle() {
        shape = GradientDrawable.RECTANGLE;
        return this;
    }

    public DrawableBuilder oval() {
        shape = GradientDrawable.OVAL;
        return this;
    }

    public DrawableBuilder line() {
        shape = GradientDrawable.LINE;
        return this;
    }

    public DrawableBuilder solidColor(int color) {
        solidColor = color;
        return this;
    }

    /** A fill that follows the view's state. */
    public DrawableBuilder solidColorStateList(ColorStateList colors) {
        solidColorStateList = colors;
        return this;
    }

    public DrawableBuilder strokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public DrawableBuilder strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public DrawableBuilder cornerRadius(int radius) {
        // An int radius is widened to float, the type GradientDrawable takes.
        cornerRadius = radius;
        return this;
    }

    /** Radii of the top-left, top-right, bottom-right and bottom-left corners. */
    public DrawableBuilder cornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // GradientDrawable wants an x and y radius for each corner, so every value is doubled into
        // the 8-entry array.
        cornerRadii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        return this;
    }

    public Drawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        // A state list fill takes precedence when both kinds of fill were set.
        if (solidColorStateList != null) {
            drawable.setColor(solidColorStateList);
        } else if (solidColor != null) {
            drawable.setColor(solidColor);
        }
        // With the default width of 0 no stroke is drawn, so a stroke colour set alone has no
        // effect.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        // Per-corner radii take precedence over the single radius, and a radius of 0 leaves the
        // corners square.
        if (cornerRadii != null) {
            drawable.setCornerRadii(cornerRadii);
        } else if (cornerRadius > 0) {
            drawable.setCornerRadius(cornerRadius);
        }
        return drawable;
    }
}
