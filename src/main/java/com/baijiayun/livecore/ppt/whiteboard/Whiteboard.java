/*
 * Declares what such a page offers: its document id, page number, pixel size and offset, shape
 * events in two forms (ready Shapes, or LPShapeModels kept until the size is known), and settings
 * for touch, editing and listeners. ShapeDispatcher and LPShapeConverter rely on the size and
 * offset getters to place converted shapes.
 */
package com.baijiayun.livecore.ppt.whiteboard;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPShapeModel;
import com.baijiayun.livecore.models.animppt.LPAnimPPTPageChangeEndModel;
import com.baijiayun.livecore.ppt.photoview.OnDoubleTapListener;
import com.baijiayun.livecore.ppt.photoview.OnViewTapListener;
import com.baijiayun.livecore.ppt.whiteboard.shape.DoodleShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;

import java.util.List;

/** A document's page that shows and takes drawings. */
public interface Whiteboard {

    /**
     * Told whether shapes are now selected.
     */
    interface OnShapeSelectedListener {
        void onShapeSelected(boolean selected);
    }

    /**
     * Told when an animated document finishes a page change and when its page count changes.
     */
    interface OnPageSelectedListener {
        void onH5PageChangeFinish(LPAnimPPTPageChangeEndModel model);

        void onH5PageCountChange(String docId, int count);
    }

    String getDocId();

    int getPage();

    /**
     * Width in pixels; ShapeDispatcher treats 0 as not yet measured.
     */
    int getCurrentWidth();

    int getCurrentHeight();

    /**
     * LPShapeConverter adds this to every converted point and subtracts it on the way back.
     */
    int getOffsetWidth();

    int getOffsetHeight();

    boolean isShapeListEmpty();

    /** Erases the selected shapes; their ids, comma separated ("" for none). */
    String eraseShapes();

    void onShapeAll(List<Shape> shapes);

    void onShapeAdd(Shape shape);

    void onShapeAppend(DoodleShape shape, boolean isSmooth);

    void onShapeUpdate(Shape shape);

    void onShapesUpdate(List<Shape> shapes);

    void onShapeDelete(String id);

    void onShapeClear();

    /** Models are turned into shapes once the page's size is known (resetDisplayRec). */
    void onShapeModelAdd(LPShapeModel model);

    void onShapeModelAppend(LPShapeModel model);

    void onShapeModelAppend(List<LPShapeModel> models);

    /**
     * Replaces the stored models as a whole; ShapeDispatcher clears the page before calling it.
     */
    void setShapeModels(List<LPShapeModel> shapeModels);

    void resetDisplayRec(int width, int height);

    void setCustomShapeType(LPConstants.ShapeType type);

    void setDoubleTapScaleEnable(boolean enable);

    void setFlipEnable(boolean enable);

    void setOnDoubleTapListener(OnDoubleTapListener listener);

    void setOnShapeSelectedListener(OnShapeSelectedListener listener);

    void setOnViewTapListener(OnViewTapListener listener);

    void setPPTAuth(boolean enable);

    void setPPTEditMode(LPConstants.PPTEditMode editMode);

    void setPPTShowWay(LPConstants.LPPPTShowWay showWay);

    void setShowPaintOwnerEnable(boolean enable);

    void setTouchAble(boolean enable);

    void destroy();
}
