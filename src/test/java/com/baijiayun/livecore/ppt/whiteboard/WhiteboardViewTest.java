/*
 * Robolectric tests of WhiteboardView's selection, stroke sending and eraser, each driving a fresh
 * 800x600 view with synthetic touch events. setUp lays the view out, turns on touch and edit
 * rights and ends loading. Shapes go in directly through onShapeAdd, and private state is read by
 * reflection where no getter exists. The sent helper installs a listener that records each
 * outgoing stroke or erase, so a test can count what the page would broadcast.
 */
package com.baijiayun.livecore.ppt.whiteboard;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPWhiteboardViewInfo;
import com.baijiayun.livecore.ppt.util.ShapeUtils;
import com.baijiayun.livecore.ppt.whiteboard.shape.BitmapShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The selection slips mended in WhiteboardView. */
@RunWith(RobolectricTestRunner.class)
public class WhiteboardViewTest {

    private WhiteboardView page;
    /**
     * Drawing onto this off-screen bitmap runs the view's draw path, which the tests call after
     * adding shapes and again after a gesture.
     */
    private final Canvas canvas = new Canvas(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888));

    @Before
    public void setUp() {
        page = new WhiteboardView(RuntimeEnvironment.getApplication());
        // Measuring and laying out at exactly 800x600 gives the view the same size as the canvas,
        // so touch coordinates fall on the page.
        page.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 800, 600);
        page.setIdentity("0", 0, 0);
        page.setTouchAble(true);
        page.setPPTAuth(true);
        // the page's picture came (touches are ignored while it loads)
        page.drawLoading(false);
    }

    /**
     * Builds an 80x80 rectangle anchored at (left, top), with id and number both set to the given
     * value and owner as the sender's name; rect("2", 200, 200, ...) spans (200,200) to (280,280).
     */
    private static Shape rect(String number, float left, float top, String owner) {
        Shape shape = ShapeUtils.createShape(LPConstants.ShapeType.Rect, new Paint(), 0f);
        shape.id = number;
        shape.number = number;
        shape.sendByUserName = owner;
        shape.setSourcePoint(new PointF(left, top));
        shape.appendPoint(new PointF(left + 80, top + 80));
        return shape;
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Events are handed straight to onTouchEvent rather than dispatched, with down time equal
        // to event time and meta state 0, so only the view's own handling is exercised.
        page.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void twoShapesOfOneOwnerNameTheOwnerOnce() throws Exception {
        page.setPPTEditMode(LPConstants.PPTEditMode.SelectMode);
        page.setShowPaintOwnerEnable(true);
        page.onShapeAdd(rect("1", 20, 20, "13812345678"));
        page.onShapeAdd(rect("2", 200, 200, "13812345678"));
        page.draw(canvas);

        // a rubber band over both shapes
        touch(MotionEvent.ACTION_DOWN, 600, 500);
        // Dragging from (600,500) to (5,5) spans both rectangles, (20,20)-(100,100) and
        // (200,200)-(280,280), so both fall inside the band.
        touch(MotionEvent.ACTION_MOVE, 5, 5);
        touch(MotionEvent.ACTION_UP, 5, 5);
        // The list is read after a draw that follows the gesture; two selected shapes with the
        // same owner must give one entry, not one per shape.
        page.draw(canvas);

        // ownerOfShapeList is private, so reflection reads it; renaming that field makes
        // getDeclaredField throw and fails this test.
        Field owners = WhiteboardView.class.getDeclaredField("ownerOfShapeList");
        owners.setAccessible(true);
        List<?> names = (List<?>) owners.get(page);
        assertEquals(1, names.size());
    }

    @Test
    public void aPictureWithoutAPlaceStaysUnselected() {
        // The picture gets a width and height but never a source point, so it has no place on the
        // page.
        BitmapShape picture = (BitmapShape) ShapeUtils.createShape(LPConstants.ShapeType.Bitmap, new Paint(), 0f);
        picture.id = "7";
        picture.number = "7";
        picture.setWidth(100);
        picture.setHeight(100);
        page.onShapeAdd(picture);

        // scaling selects the picture; with no place it has no box, so nothing is selected
        page.scaleBitmapShape("7", 2f);
        // An empty string from eraseShapes is taken as the sign that scaleBitmapShape left nothing
        // selected.
        assertEquals("", page.eraseShapes());
    }

    /** What the page sends to the other clients: "shape" per stroke sent, "erase@page" per erase. */
    private List<String> sent() {
        // The listener appends to this list as the page sends, so a test calls sent before its
        // gesture and reads the list afterwards.
        List<String> sent = new ArrayList<>();
        page.setShapeSendListener(new WhiteboardView.LPShapeSendListener() {
            @Override
            public void sendShape(Shape shape, LPWhiteboardViewInfo info) {
                sent.add("shape");
            }

            @Override
            public void shapeUpdate(List<Shape> shapes, LPWhiteboardViewInfo info) {
            }

            @Override
            public void laserShapeUpdate(Shape shape, LPWhiteboardViewInfo info) {
            }

            @Override
            public void eraseShape(Shape shape, String docId, int page) {
                // The page argument is recorded so a test can check which page id an erase names.
                sent.add("erase@" + page);
            }

            @Override
            public void sendShapeAppend(Shape shape, LPWhiteboardViewInfo info, int i) {
            }
        });
        return sent;
    }

    @Test
    public void aStrokeLeavingThePageIsSentOnceWhenTheFingerLifts() {
        List<String> sent = sent();
        // With Doodle chosen, the gesture below draws one stroke: down at (100,100), a move to
        // (150,150), then a move to (-10,-10), outside the 800x600 page.
        page.setCustomShapeType(LPConstants.ShapeType.Doodle);
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 150, 150);
        // off the page's corner: the stroke ends there
        touch(MotionEvent.ACTION_MOVE, -10, -10);
        touch(MotionEvent.ACTION_UP, -10, -10);
        // Exactly one send: the stroke that ended off the page must not be sent again when the UP
        // event arrives.
        assertEquals(1, sent.size());
    }

    @Test
    public void theEraserOnTheWhiteboardAddressesItsPageId() {
        // The third setIdentity argument, 7, is what eraseShape later receives as its page, hence
        // the expected erase@7.
        page.setIdentity("0", 2, 7);
        List<String> sent = sent();
        page.onShapeAdd(rect("1", 20, 20, "13812345678"));
        page.draw(canvas);
        page.setPPTEditMode(LPConstants.PPTEditMode.EraserMode);
        // Down and a move at the same point (60,60), inside the rectangle (20,20)-(100,100), must
        // produce exactly one erase.
        touch(MotionEvent.ACTION_DOWN, 60, 60);
        touch(MotionEvent.ACTION_MOVE, 60, 60);
        assertEquals("[erase@7]", sent.toString());
    }
}
