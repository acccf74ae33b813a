/*
 * Keeps a picture as a box from its source point by width and height. setUrl starts a background
 * thread that downloads and decodes the picture; draw shows it once it has arrived, or an outline
 * in the shape's paint until then or after a failed load. Scaling changes width and height, and
 * copying fetches again only when the url differs.
 */
package com.baijiayun.livecore.ppt.whiteboard.shape;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.io.InputStream;
import java.net.URL;

/** A picture placed on the page, fetched from its url in the background and drawn once it has come. */
public class BitmapShape extends Shape {

    private String url;
    private float width;
    private float height;
    /**
     * Written by the loader thread and read while drawing; volatile makes the finished picture
     * visible to the drawing thread.
     */
    private volatile Bitmap bitmap;

    public BitmapShape(Paint paint, float rotateAngle) {
        super(paint, rotateAngle);
    }

    public void setUrl(String url) {
        // A null or unchanged url starts no new download.
        if (url == null || url.equals(this.url)) return;
        this.url = url;
        // Cleared so the previous picture is not drawn while the new one loads.
        bitmap = null;
        Thread loader = new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // the frame stays empty
            }
        }, "bitmap-shape");
        // As a daemon thread the loader does not keep the process alive.
        loader.setDaemon(true);
        loader.start();
    }

    public String getUrl() {
        return url;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void scale(float factor) {
        width *= factor;
        height *= factor;
    }

    @Override
    public boolean isValid() {
        // Needs a source point and a positive size; a zero or negative width or height makes it
        // invalid.
        return !points.isEmpty() && width > 0 && height > 0;
    }

    @Override
    public RectF getBoundary() {
        PointF source = getSourcePoint();
        return source == null ? null : new RectF(source.x, source.y, source.x + width, source.y + height);
    }

    @Override
    public void scaleShapeBy(int dir, float sx, float sy, float px, float py, RectF groupBoundary, boolean isGroup) {
        super.scaleShapeBy(dir, sx, sy, px, py, groupBoundary, isGroup);
        // Width and height are scaled too, since the boundary is built from them and not from a
        // second point.
        width *= sx;
        height *= sy;
    }

    @Override
    public void copy(Shape other) {
        super.copy(other);
        if (other instanceof BitmapShape) {
            BitmapShape b = (BitmapShape) other;
            width = b.width;
            height = b.height;
            // setUrl skips the download when the url already matches this shape's.
            setUrl(b.url);
        }
    }

    @Override
    protected void draw(Canvas canvas) {
        Bitmap b = bitmap;
        if (b != null && !b.isRecycled()) {
            canvas.drawBitmap(b, null, getBoundary(), null);
        } else {
            // A copy of the paint set to stroke style, so the shape's own paint is left unchanged.
            Paint frame = new Paint(paint);
            frame.setStyle(Paint.Style.STROKE);
            canvas.drawRect(getBoundary(), frame);
        }
    }
}
