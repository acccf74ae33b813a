/*
 * Stateless. getShapeFromModel resolves the type name, maps the points and builds one paint. It
 * then sets the origin, id and number common to every drawn kind. Callers must handle a null
 * result.
 */
package com.baijiayun.playback.ppt.util;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextUtils;

import com.baijiayun.playback.bean.models.LPShapeModel;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.videoplayer.AppendingShape;
import com.baijiayun.videoplayer.BaseShape;
import com.baijiayun.videoplayer.RectShape;
import com.baijiayun.videoplayer.TextShapeDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the drawn shape of a shape model for a page picture of the given size: the model's page
 * relative points (0..1) become picture points, moved by the offsets. Doodles become strokes
 * (pieces with their index), rectangles and texts their shapes; the other types are not drawn
 * (null).
 */
public class LPShapeConverter {

    private LPShapeConverter() {
    }

    public static BaseShape getShapeFromModel(LPShapeModel model, int width, int height, int offsetWidth, int offsetHeight) {
        PBConstants.ShapeType type = typeOf(model.type);
        // Type names match the enum constants ignoring case. An unknown type, or a model with no
        // points, yields null before any paint is made.
        if (type == null || model.points == null || model.points.isEmpty()) {
            return null;
        }
        List<PointF> points = new ArrayList<>();
        for (LPShapeModel.LPPoint point : model.points) {
            // For example, x 0.5 on an 800-wide picture with offset 10 gives 410.
            points.add(new PointF(point.x * width + offsetWidth, point.y * height + offsetHeight));
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A null or empty stroke colour falls back to red. Otherwise Color.parseColor reads the
        // string and throws IllegalArgumentException on a format it cannot read.
        paint.setColor(TextUtils.isEmpty(model.strokeColor) ? Color.RED : Color.parseColor(model.strokeColor));
        paint.setStrokeWidth(model.lineWidth);
        BaseShape shape;
        switch (type) {
            case Doodle:
                AppendingShape stroke = new AppendingShape(paint, points);
                stroke.index = model.index;
                stroke.smooth = model.smooth;
                shape = stroke;
                break;
            case Rect:
                // A rectangle needs two corners. Width and height are the second point minus the
                // first, truncated to int: (10,20) to (110,70) gives 100 by 50, and negative sizes
                // result when the second corner is above or left of the first.
                if (points.size() < 2) {
                    return null;
                }
                RectShape rect = new RectShape(paint, model.lineWidth, model.fillColor, null);
                rect.setWidth((int) (points.get(1).x - points.get(0).x));
                rect.setHeight((int) (points.get(1).y - points.get(0).y));
                shape = rect;
                break;
            case Text:
                paint.setTextSize(model.fontSize);
                TextShapeDrawable text = new TextShapeDrawable(paint);
                text.setText(model.text);
                shape = text;
                break;
            default:
                return null;
        }
        // The origin is the first mapped point for strokes, rectangles and texts alike.
        shape.setOrigin(points.get(0));
        shape.id = model.id;
        // An empty number leaves whatever number the shape already had.
        if (!TextUtils.isEmpty(model.number)) {
            shape.number = model.number;
        }
        return shape;
    }

    private static PBConstants.ShapeType typeOf(String name) {
        // Linear scan over the constants; a null name matches none, so null is returned.
        for (PBConstants.ShapeType type : PBConstants.ShapeType.values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
