/*
 * Converts whiteboard shapes to and from the room's shape models. getModelFromShape subtracts the
 * page offset and divides by the page size, so a model's points, stroke width and font size are
 * fractions of the page. getShapeFromModel multiplies by the receiving page's size and adds its
 * offset, so one model lands at the same relative place on pages of any size. Both directions use
 * ShapeUtils to map between a shape's class and its ShapeType name.
 */
package com.baijiayun.livecore.ppt.util;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PointF;

import com.baijiayun.livecore.context.LPConstants.ShapeType;
import com.baijiayun.livecore.models.LPShapeModel;
import com.baijiayun.livecore.ppt.whiteboard.shape.BitmapShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.DoodleShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;
import com.baijiayun.livecore.ppt.whiteboard.shape.TextShape;

import java.util.ArrayList;
import java.util.List;

/**
 * Between shapes on a page of a given size (points in the page's pixels, the page standing at an
 * offset) and the room's models (points as fractions of the page).
 */
public class LPShapeConverter {

    private LPShapeConverter() {
    }

    public static LPShapeModel getModelFromShape(Shape shape, int width, int height, int offsetWidth,
                                                 int offsetHeight, int dashType) {
        LPShapeModel model = new LPShapeModel();
        // typeOf gives null for a subclass it does not know, which leaves model.type null; a
        // marker doodle goes out as Doodle.
        ShapeType type = ShapeUtils.typeOf(shape);
        model.type = type == null ? null : type.name();
        model.id = shape.id;
        model.number = shape.number;
        model.userName = shape.sendByUserName;
        model.userNumber = shape.sendByUserNumber;
        model.rotateAngle = shape.rotateAngle;
        model.dashType = dashType;
        // A zero or negative size is replaced by 1 to avoid dividing by zero; the points then stay
        // in pixels less the offset.
        float w = width <= 0 ? 1 : width;
        float h = height <= 0 ? 1 : height;
        model.points = new ArrayList<>();
        for (PointF p : shape.getPoints()) {
            // Example: page width 1000, offset 20 and x = 520 give (520 - 20) / 1000 = 0.5.
            model.points.add(new LPShapeModel.Point((p.x - offsetWidth) / w, (p.y - offsetHeight) / h));
        }
        Paint paint = shape.getPaint();
        // Eight hex digits in ARGB order, e.g. opaque red gives #FFFF0000, a form Color.parseColor
        // reads back.
        model.color = String.format("#%08X", paint.getColor());
        // Stroke width is relative to the page width: 4 px on a page 800 wide becomes 0.005.
        model.strokeWidth = paint.getStrokeWidth() / w;
        if (shape instanceof TextShape) {
            TextShape text = (TextShape) shape;
            model.text = text.getText();
            // Font size is relative to the page height, not its width.
            model.fontSize = text.getTextSize() / h;
            model.bold = text.isBold();
            model.italic = text.isItalic();
        } else if (shape instanceof BitmapShape) {
            BitmapShape bitmap = (BitmapShape) shape;
            model.url = bitmap.getUrl();
            // a picture's size goes as a second point
            PointF source = shape.getSourcePoint();
            if (source != null) {
                // The drawn points are replaced by the top-left corner and by that corner plus the
                // picture's width and height.
                model.points.clear();
                model.points.add(new LPShapeModel.Point((source.x - offsetWidth) / w, (source.y - offsetHeight) / h));
                model.points.add(new LPShapeModel.Point((source.x + bitmap.getWidth() - offsetWidth) / w,
                        (source.y + bitmap.getHeight() - offsetHeight) / h));
            }
        } else if (shape instanceof DoodleShape) {
            DoodleShape doodle = (DoodleShape) shape;
            model.isEnd = doodle.isEnd ? 1 : 0;
            model.index = doodle.index;
        }
        return model;
    }

    /** Null for a model of no known type. */
    public static Shape getShapeFromModel(LPShapeModel model, int width, int height, int offsetWidth,
                                          int offsetHeight) {
        if (model == null || model.type == null) return null;
        ShapeType type;
        // An unknown type name makes valueOf throw, which is turned into null.
        try {
            type = ShapeType.valueOf(model.type);
        } catch (IllegalArgumentException e) {
            return null;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        try {
            // A missing or unparsable colour falls back to black.
            paint.setColor(model.color == null ? Color.BLACK : Color.parseColor(model.color));
        } catch (IllegalArgumentException e) {
            paint.setColor(Color.BLACK);
        }
        // Scaled back by this page's width: 0.005 on a page 400 wide gives 2 px, and the result is
        // never below 1 px.
        paint.setStrokeWidth(Math.max(1f, model.strokeWidth * width));
        // Dash type 1 draws 12 px dashes with 8 px gaps; any other value draws a solid line.
        if (model.dashType == 1) paint.setPathEffect(new DashPathEffect(new float[]{12f, 8f}, 0));
        Shape shape = ShapeUtils.createShape(type, paint, model.rotateAngle);
        if (shape == null) return null;
        shape.id = model.id;
        // A null number keeps the number the new shape already has.
        if (model.number != null) shape.number = model.number;
        shape.sendByUserName = model.userName;
        shape.sendByUserNumber = model.userNumber;
        shape.dashType = model.dashType;
        List<PointF> points = new ArrayList<>();
        if (model.points != null) {
            for (LPShapeModel.Point p : model.points) {
                // Example: x = 0.5 on a page 400 wide with offset 10 lands at 210.
                points.add(new PointF(p.x * width + offsetWidth, p.y * height + offsetHeight));
            }
        }
        // Doodles return before the empty check, so a doodle with no points is still kept.
        if (shape instanceof DoodleShape) {
            DoodleShape doodle = (DoodleShape) shape;
            doodle.setPoints(points);
            doodle.isEnd = model.isEnd == 1;
            doodle.index = model.index;
            doodle.setSmooth(model.smooth);
            return doodle;
        }
        // Every other shape needs at least one point, its source.
        if (points.isEmpty()) return null;
        shape.setSourcePoint(points.get(0));
        if (shape instanceof BitmapShape) {
            BitmapShape bitmap = (BitmapShape) shape;
            if (points.size() > 1) {
                // The size is the difference of the two corners, which already carry this page's
                // scaling.
                bitmap.setWidth(points.get(1).x - points.get(0).x);
                bitmap.setHeight(points.get(1).y - points.get(0).y);
            }
            bitmap.setUrl(model.url);
        } else if (shape instanceof TextShape) {
            TextShape text = (TextShape) shape;
            text.setText(model.text);
            text.setTextSize(model.fontSize * height);
            text.setTextBold(model.bold);
            text.setTextItalic(model.italic);
        } else if (points.size() > 1) {
            // Other shapes get the last point appended after the source; any points in between are
            // not used.
            shape.appendPoint(points.get(points.size() - 1));
        }
        return shape;
    }
}
