/*
 * Abstract base for drawable shapes: each keeps its own Paint, an origin in original coordinates,
 * and an id plus a generated number that together decide equality. Subclasses draw by mapping the
 * origin through a Matrix into display coordinates, report whether they are drawable, and receive
 * onCopy, which copyFrom calls last, after the shared fields are taken over.
 */
package com.baijiayun.videoplayer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import com.baijiayun.playback.ppt.util.ShapeUtils;

/**
 * 基本图形
 */

public abstract class BaseShape {
    public Paint mPaint;

    /* 原始坐标的原点，draw时经矩阵变换显示 */
    PointF origin;

    /* 标识 */
    public String id, number;

    public BaseShape(Paint paint) {
        if (paint == null) {
            this.mPaint = new Paint();
        } else {
            // Copies the given paint so later style changes on this shape leave the caller's Paint
            // untouched; a null paint gets a fresh default Paint instead.
            this.mPaint = new Paint(paint);
        }
        this.number = ShapeUtils.generateNonceStr();
    }

    public void setOrigin(PointF origin) {
        this.origin = origin;
    }

    public void copyFrom(BaseShape src) {
        this.id = src.id;
        this.number = src.number;
        // Unlike the constructor, the paint and origin are shared by reference with src, so later
        // changes to either object affect both shapes.
        mPaint = src.getPaint();
        origin = src.getOrigin();
        onCopy(src);
    }

    public abstract void onCopy(BaseShape src) ;

    public abstract void draw(Canvas canvas, Matrix matrix);

    public abstract boolean isValid();

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BaseShape) {
            BaseShape shape = (BaseShape) obj;
            // Two shapes are equal only when both id and number match.
            return shape.id.equals(this.id) && shape.number.equals(this.number);
        } else {
            return false;
        }
    }

    public Paint getPaint() {
        return mPaint;
    }

    public PointF getOrigin() {
        return origin;
    }
}
