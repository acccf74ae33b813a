/*
 * Each listener callback posts its work to the main handler, so whiteboard calls and page checks
 * run on the main thread in arrival order. A whiteboard width of 0 means shapes cannot be sized
 * yet: added and appended models are handed over raw, and updates are dropped. Once sized, models
 * are converted using the whiteboard's current size and offsets. Page filtering goes through
 * onPage, which rejects everything while the whiteboard has no doc id.
 */
package com.baijiayun.videoplayer;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baijiayun.playback.bean.models.LPShapeModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomShapeListModel;
import com.baijiayun.playback.ppt.Whiteboard;
import com.baijiayun.playback.ppt.util.LPShapeConverter;
import com.baijiayun.playback.viewmodel.ShapeVM;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the shape messages of the whiteboard's document page to it, on the main thread: shapes
 * made to its picture's size, or, while its picture is not loaded yet, the models to make then.
 * Messages of other pages are dropped (the page asks for all its shapes when it loads).
 */
public class ShapeDispatcher implements ShapeVM.LPShapeReceiverListener {
    private final Whiteboard whiteboard;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ShapeDispatcher(Whiteboard whiteboard) {
        this.whiteboard = whiteboard;
    }

    @Override
    public void addShape(List<LPResRoomShapeListModel> shapes) {
        // The list is read later on the main thread, so the caller must not change it after the
        // call.
        mainHandler.post(() -> {
            List<LPShapeModel> models = modelsOfPage(shapes, false);
            // Nothing for this page, so the whiteboard receives no call with an empty list.
            if (models.isEmpty()) {
                return;
            }
            // Width 0: raw models are handed over instead of converted shapes, since there is no
            // size to convert them against.
            if (whiteboard.getCurrentWidth() == 0) {
                whiteboard.setShapeModels(models);
            } else {
                whiteboard.onShapeAdd(convert(models, false));
            }
        });
    }

    @Override
    public void appendShape(List<LPResRoomShapeListModel> shapes) {
        mainHandler.post(() -> {
            List<LPShapeModel> models = modelsOfPage(shapes, true);
            if (models.isEmpty()) {
                return;
            }
            if (whiteboard.getCurrentWidth() == 0) {
                whiteboard.setShapeAppendModels(models);
            } else {
                whiteboard.onShapeAppend(convert(models, true));
            }
        });
    }

    @Override
    public void updateShape(List<LPResRoomShapeListModel> shapes) {
        mainHandler.post(() -> {
            // Updates arriving while the width is 0 are dropped rather than stored.
            if (whiteboard.getCurrentWidth() != 0) {
                whiteboard.onShapeUpdate(convert(modelsOfPage(shapes, false), false));
            }
        });
    }

    @Override
    public void deleteShape(List<LPResRoomShapeListModel> shapes) {
        mainHandler.post(() -> {
            List<String> ids = new ArrayList<>();
            for (LPResRoomShapeListModel message : shapes) {
                // Only ids of messages for the shown page are collected; if none match,
                // onShapeDelete is not called.
                if (onPage(message)) {
                    ids.add(message.shapeId);
                }
            }
            if (!ids.isEmpty()) {
                whiteboard.onShapeDelete(ids);
            }
        });
    }

    @Override
    public void deleteAllShape(LPResRoomModel clear) {
        mainHandler.post(() -> {
            // A clear that is not a shape-list model carries no page, so it clears whatever page
            // is shown; a shape-list clear applies only to its own doc and page.
            if (!(clear instanceof LPResRoomShapeListModel) || onPage((LPResRoomShapeListModel) clear)) {
                whiteboard.onShapeClear();
            }
        });
    }

    private boolean onPage(LPResRoomShapeListModel message) {
        // An empty doc id matches nothing. Example: doc id d1 on page 3 accepts only messages with
        // docId d1 and page 3.
        return !TextUtils.isEmpty(whiteboard.getDocId()) && whiteboard.getDocId().equals(message.docId)
                && whiteboard.getPage() == message.page;
    }

    /** The models of the messages for this page: the single shape, else the list (or the appended list). */
    private List<LPShapeModel> modelsOfPage(List<LPResRoomShapeListModel> messages, boolean appended) {
        List<LPShapeModel> models = new ArrayList<>();
        for (LPResRoomShapeListModel message : messages) {
            if (!onPage(message)) {
                continue;
            }
            if (message.shape != null) {
                models.add(message.shape);
            } else if (appended ? message.shapeAppendList != null : message.shapeList != null) {
                models.addAll(appended ? message.shapeAppendList : message.shapeList);
            }
        }
        return models;
    }

    private List<BaseShape> convert(List<LPShapeModel> models, boolean appended) {
        List<BaseShape> shapes = new ArrayList<>();
        for (LPShapeModel model : models) {
            // Uses the size and offsets at this moment, so shapes are placed for the picture as
            // currently laid out; a null result is skipped.
            BaseShape shape = LPShapeConverter.getShapeFromModel(model, whiteboard.getCurrentWidth(),
                    whiteboard.getCurrentHeight(), whiteboard.getOffsetWidth(), whiteboard.getOffsetHeight());
            // For appends only AppendingShape results are kept, as only stroke pieces are joined;
            // otherwise any non-null shape passes.
            if (shape != null && (!appended || shape instanceof AppendingShape)) {
                shapes.add(shape);
            }
        }
        return shapes;
    }
}
