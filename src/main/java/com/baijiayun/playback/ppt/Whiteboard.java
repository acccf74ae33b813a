package com.baijiayun.playback.ppt;

import com.baijiayun.playback.bean.models.LPShapeModel;
import com.baijiayun.videoplayer.BaseShape;

import java.util.List;

/**
 * A document page that shows the shapes drawn on it: the shape dispatcher hands it the shapes of
 * its document and page, made to its size, or the models to make once its picture has loaded.
 */
public interface Whiteboard {

    /**
     * The shapes come already converted to this page's current size and offsets.
     */
    void onShapeAdd(List<BaseShape> list);

    void onShapeAppend(List<BaseShape> list);

    void onShapeUpdate(List<BaseShape> list);

    /**
     * Takes shape ids, not shapes.
     */
    void onShapeDelete(List<String> list);

    void onShapeClear();

    /**
     * The models are kept and converted once the picture has loaded and its size is known.
     */
    void setShapeModels(List<LPShapeModel> shapeModelList);

    void setShapeAppendModels(List<LPShapeModel> list);

    void resetDisplayRec(int scaleWidth, int scaleHeight);

    String getDocId();

    int getPage();

    int getCurrentWidth();

    int getCurrentHeight();

    /**
     * Added to every converted point, as in LPShapeConverter.
     */
    int getOffsetWidth();

    int getOffsetHeight();

    void setDoubleTapScaleEnable(boolean doubleTapEnable);

    void destroy();
}
