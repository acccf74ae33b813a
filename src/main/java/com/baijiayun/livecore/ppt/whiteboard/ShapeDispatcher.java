/*
 * Sends work out to the WhiteboardViews it holds: settings and listeners go to all of them, while
 * the room's shape events, received as ShapeVM's listener, go only to pages whose document id and
 * page number match. Models become shapes at once on a page whose width is known; otherwise the
 * page stores them as models. Only the animated-document flag is remembered, so a page added later
 * gets it; the other settings reach only pages already added when they are called.
 */
package com.baijiayun.livecore.ppt.whiteboard;

import android.text.TextUtils;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPShapeModel;
import com.baijiayun.livecore.ppt.PPTView;
import com.baijiayun.livecore.ppt.photoview.OnDoubleTapListener;
import com.baijiayun.livecore.ppt.photoview.OnViewTapListener;
import com.baijiayun.livecore.ppt.util.LPShapeConverter;
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;
import com.baijiayun.livecore.viewmodels.impl.ShapeVM;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the pages on show: settings reach all of them, and the room's drawings reach the page
 * they belong to (by document and page).
 */
public class ShapeDispatcher implements ShapeVM.LPShapeReceiverListener {

    /**
     * Pages in the order they were added, each held at most once.
     */
    private final List<WhiteboardView> whiteboards = new ArrayList<>();
    /**
     * Last value given to setAnimPPTEnabled, applied to each page as it is added.
     */
    private boolean animPPTEnabled;

    public void addWhiteboard(WhiteboardView whiteboard) {
        // contains keeps a page from being held twice, but the anim flag is applied either way.
        if (!whiteboards.contains(whiteboard)) whiteboards.add(whiteboard);
        whiteboard.setAnimPPT(animPPTEnabled);
    }

    public void removeWhiteboard(Whiteboard whiteboard) {
        // Removing a page that is not held does nothing.
        whiteboards.remove(whiteboard);
    }

    /**
     * Matches go into a new list, so callers loop over a copy; TextUtils.equals also treats two
     * null document ids as equal.
     */
    private List<WhiteboardView> pagesOf(String docId, int page) {
        List<WhiteboardView> pages = new ArrayList<>();
        for (WhiteboardView whiteboard : whiteboards) {
            if (TextUtils.equals(whiteboard.getDocId(), docId) && whiteboard.getPage() == page) {
                pages.add(whiteboard);
            }
        }
        return pages;
    }

    // ----- the room's drawings -----

    @Override
    public void onShapeAll(String docId, int page, List<LPShapeModel> shapes) {
        for (WhiteboardView whiteboard : pagesOf(docId, page)) {
            // Clearing before setShapeModels makes the models replace the page's drawings rather
            // than add to them.
            whiteboard.onShapeClear();
            whiteboard.setShapeModels(shapes);
            // A width of 0 means the page is not measured yet; its models then wait until
            // resetDisplayRec is called with its size.
            if (whiteboard.getCurrentWidth() > 0) {
                whiteboard.resetDisplayRec(whiteboard.getCurrentWidth(), whiteboard.getCurrentHeight());
            }
        }
    }

    /** A new shape, or a changed one (same stroke number): the page puts it in its place. */
    @Override
    public void onShapeAdd(String docId, int page, LPShapeModel model) {
        for (WhiteboardView whiteboard : pagesOf(docId, page)) {
            // Converting needs the page's pixel size and offset, so only a measured page gets a
            // Shape now; an unmeasured one keeps the model.
            if (whiteboard.getCurrentWidth() > 0) {
                Shape shape = LPShapeConverter.getShapeFromModel(model, whiteboard.getCurrentWidth(),
                        whiteboard.getCurrentHeight(), whiteboard.getOffsetWidth(), whiteboard.getOffsetHeight());
                whiteboard.onShapeAdd(shape);
            } else {
                whiteboard.onShapeModelAdd(model);
            }
        }
    }

    @Override
    public void onShapeDelete(String docId, int page, String shapeIds) {
        if (shapeIds == null) return;
        for (WhiteboardView whiteboard : pagesOf(docId, page)) {
            // Ids come comma separated and empty pieces are skipped, so "a,,b" deletes a and b.
            for (String id : shapeIds.split(",")) {
                if (!id.isEmpty()) whiteboard.onShapeDelete(id);
            }
        }
    }

    /** The laser pointer moved: the page moves its dot, or shows it. */
    @Override
    public void onShapeUpdate(String docId, int page, LPShapeModel model) {
        for (WhiteboardView whiteboard : pagesOf(docId, page)) {
            // Each page converts with its own size and offset, so the dot sits at the same
            // relative place on every page; a null result is skipped.
            Shape shape = LPShapeConverter.getShapeFromModel(model, whiteboard.getCurrentWidth(),
                    whiteboard.getCurrentHeight(), whiteboard.getOffsetWidth(), whiteboard.getOffsetHeight());
            if (shape != null) whiteboard.onShapesUpdate(java.util.Collections.singletonList(shape));
        }
    }

    // ----- settings for all pages -----

    public void setAnimPPTEnabled(boolean enabled) {
        animPPTEnabled = enabled;
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setAnimPPT(enabled);
    }

    public void changePPTFlipEnable(boolean enable) {
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setFlipEnable(enable);
    }

    public void setPPTAuth(boolean auth) {
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setPPTAuth(auth);
    }

    public void setPPTEditMode(LPConstants.PPTEditMode mode) {
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setPPTEditMode(mode);
    }

    public void setPPTShowWay(LPConstants.LPPPTShowWay showWay) {
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setPPTShowWay(showWay);
    }

    public void setCustomShapeType(LPConstants.ShapeType type) {
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setCustomShapeType(type);
    }

    public void setCustomShapeStrokeWidth(float width) {
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setCustomShapeStrokeWidth(width);
    }

    public void setShapeStrokeWidth(float width) {
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setShapeStrokeWidth(width);
    }

    public void setPaintColor(int color) {
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setShapeColor(color);
    }

    public void setPaintTextSize(int size) {
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setPaintTextSize(size);
    }

    public void setDoubleTapScaleEnable(boolean enable) {
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setDoubleTapScaleEnable(enable);
    }

    public void setOnDoubleTapListener(OnDoubleTapListener listener) {
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setOnDoubleTapListener(listener);
    }

    public void setOnBitmapShapeListener(PPTView.OnBitmapShapeListener listener) {
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setOnBitmapShapeListener(listener);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setOnViewTapListener(listener);
    }

    public void setTouchAble(boolean touchAble) {
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setTouchAble(touchAble);
    }

    public void setZoomable(boolean zoomable) {
        for (WhiteboardView whiteboard : whiteboards) whiteboard.setZoomable(zoomable);
    }

    // ----- actions -----

    /** Ends a stroke left open (the finger went off the page unseen). */
    public void forceTouchEnd() {
        for (WhiteboardView whiteboard : whiteboards) whiteboard.forceTouchEnd();
    }

    public void invalidateCurrentPage() {
        // Redraws every page held, whatever its document or page.
        for (WhiteboardView whiteboard : whiteboards) whiteboard.invalidate();
    }

    /** The text being typed on a page was confirmed (its previous and its new text). */
    public void sendDrawTextConfirmed(String previousText, String text) {
        // Every page gets the call, as no document or page is given.
        for (WhiteboardView whiteboard : whiteboards) whiteboard.sendDrawTextConfirmed(previousText, text);
    }

    /** Erases the selected shapes of the page; their ids, comma separated ("" for none). */
    public String eraseShapes(String docId, int page) {
        StringBuilder ids = new StringBuilder();
        // Erased ids of each matching page are appended in turn; a page that erased nothing adds
        // nothing.
        for (WhiteboardView whiteboard : pagesOf(docId, page)) {
            String erased = whiteboard.eraseShapes();
            if (!TextUtils.isEmpty(erased)) ids.append(erased);
        }
        return ids.toString();
    }
}
