/*
 * Shape state for recorded pages: start begins delivery, requestPageAllShape asks for one page's
 * full set by document id and page, and destroy ends it.
 */
package com.baijiayun.playback.viewmodel;

import com.baijiayun.playback.bean.models.roomresponse.LPResRoomModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomShapeListModel;

import java.util.List;

/**
 * The shapes drawn on the pages, handed to a receiver while started.
 */
public interface ShapeVM {
    void start();

    void requestPageAllShape(String docId, int page);

    void destroy();

    interface LPShapeReceiverListener {
        void addShape(List<LPResRoomShapeListModel> shapes);

        void appendShape(List<LPResRoomShapeListModel> shapes);

        void updateShape(List<LPResRoomShapeListModel> shapes);

        void deleteShape(List<LPResRoomShapeListModel> shapes);

        /**
         * Clearing takes a room model rather than a shape list.
         */
        void deleteAllShape(LPResRoomModel clear);
    }
}
