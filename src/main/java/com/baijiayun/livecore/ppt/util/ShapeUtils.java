package com.baijiayun.livecore.ppt.util;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.baijiayun.livecore.context.LPConstants.ShapeType;
import com.baijiayun.livecore.ppt.whiteboard.shape.BitmapShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.DoodleShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.LaserShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.LineShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.OvalShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.RectShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;
import com.baijiayun.livecore.ppt.whiteboard.shape.TextShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.TriangleShape;

/** Makes shapes by type, and holds the text settings and the paints of the selection boxes. */
public class ShapeUtils {

    /** Whether new text is bold; the text settings window sets it. */
    public static boolean isFontWeight;
    /** Whether new text is italic; the text settings window sets it. */
    public static boolean isFontItalic;

    /**
     * A new colour set here applies only to paints made after the change.
     */
    private static int selectedRectColor = Color.parseColor("#FF1795FF");

    private ShapeUtils() {
    }

    /** A new, empty shape of the type; null for a type that is not drawn (the eraser). */
    public static Shape createShape(ShapeType type, Paint paint, float rotateAngle) {
        if (type == null) return null;
        switch (type) {
            case Doodle:
            case MarkerDoodle:
                // A marker is made as a plain doodle, so typeOf gives it back as Doodle.
                return new DoodleShape(paint, null, rotateAngle);
            case Rect:
                return new RectShape(paint, rotateAngle, false);
            case RectSolid:
                return new RectShape(paint, rotateAngle, true);
            case Oval:
                return new OvalShape(paint, rotateAngle, false);
            case OvalSolid:
                return new OvalShape(paint, rotateAngle, true);
            case Triangle:
                return new TriangleShape(paint, rotateAngle, false);
            case TriangleSolid:
                return new TriangleShape(paint, rotateAngle, true);
            case StraightLine:
                // The last argument is the number of arrow heads (0, 1 or 2), which typeOf reads
                // back.
                return new LineShape(paint, rotateAngle, 0);
            case Arrow:
                return new LineShape(paint, rotateAngle, 1);
            case DoubleArrow:
                return new LineShape(paint, rotateAngle, 2);
            case Text:
                return new TextShape(paint, rotateAngle);
            case Bitmap:
                return new BitmapShape(paint, rotateAngle);
            case Point:
            case Laser:
                // Point and Laser make the same shape, and typeOf gives it back as Point.
                return new LaserShape(paint, rotateAngle);
            default:
                return null;
        }
    }

    /** The type a shape was made as (the reverse of createShape, solid and arrows included). */
    public static ShapeType typeOf(Shape shape) {
        if (shape instanceof DoodleShape) return ShapeType.Doodle;
        if (shape instanceof RectShape) return ((RectShape) shape).isSolid() ? ShapeType.RectSolid : ShapeType.Rect;
        if (shape instanceof OvalShape) return ((OvalShape) shape).isSolid() ? ShapeType.OvalSolid : ShapeType.Oval;
        if (shape instanceof TriangleShape)
            return ((TriangleShape) shape).isSolid() ? ShapeType.TriangleSolid : ShapeType.Triangle;
        if (shape instanceof LineShape) {
            int heads = ((LineShape) shape).getArrowHeads();
            // Any head count other than 0 or 1 reads as DoubleArrow.
            return heads == 0 ? ShapeType.StraightLine : heads == 1 ? ShapeType.Arrow : ShapeType.DoubleArrow;
        }
        if (shape instanceof TextShape) return ShapeType.Text;
        if (shape instanceof BitmapShape) return ShapeType.Bitmap;
        if (shape instanceof LaserShape) return ShapeType.Point;
        return null;
    }

    /** The dashed outline of the rubber band and of selection boxes. */
    public static Paint getSelectedRectPaint() {
        // A new Paint is made on each call, so callers may change it freely.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(selectedRectColor);
        paint.setPathEffect(new DashPathEffect(new float[]{8f, 6f}, 0));
        return paint;
    }

    public static void setSelectedRectPaintColor(int color) {
        selectedRectColor = color;
    }

    /** The grey dashed box around text being typed. */
    public static Paint getTextEditPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        paint.setColor(Color.GRAY);
        paint.setPathEffect(new DashPathEffect(new float[]{6f, 6f}, 0));
        return paint;
    }
}
