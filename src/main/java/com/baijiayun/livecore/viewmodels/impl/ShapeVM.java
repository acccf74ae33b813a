package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPShapeModel;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawings on the documents' pages: the room's shape messages reach the receiver, and a
 * page's shapes can be asked for or erased.
 */
public class ShapeVM extends LPBaseViewModel {

    public interface LPShapeReceiverListener {
        /** All the shapes of a page, as asked for. */
        void onShapeAll(String docId, int page, List<LPShapeModel> shapes);

        void onShapeAdd(String docId, int page, LPShapeModel shape);

        /** shapeIds: the erased shapes' ids, comma separated. */
        void onShapeDelete(String docId, int page, String shapeIds);

        /** A shape moved without being stored (the laser pointer). */
        void onShapeUpdate(String docId, int page, LPShapeModel shape);
    }

    /**
     * Each room message stream is subscribed once, here, and held in compositeDisposable so
     * destroy can end it. Every message must carry "doc_id" and "page", which are read without
     * checks.
     */
    public ShapeVM(LPSDKContext sdkContext, LPShapeReceiverListener listener) {
        super(sdkContext);
        compositeDisposable.add(sdkContext.getRoomServer().getObservableOf("shape_all_res", com.baijiayun.livecore.models.LPJsonModel.class)
                .subscribe(m -> {
                    List<LPShapeModel> shapes = new ArrayList<>();
                    // A reply without "shapes" still reaches onShapeAll, with an empty list, so a
                    // page that has no shapes is reported as well.
                    if (m.data.has("shapes")) {
                        for (JsonElement shape : m.data.getAsJsonArray("shapes")) {
                            shapes.add(LPJsonUtils.gson.fromJson(shape, LPShapeModel.class));
                        }
                    }
                    listener.onShapeAll(m.data.get("doc_id").getAsString(), m.data.get("page").getAsInt(), shapes);
                }));
        compositeDisposable.add(sdkContext.getRoomServer().getObservableOfShapeAdd().subscribe(m ->
                listener.onShapeAdd(m.data.get("doc_id").getAsString(), m.data.get("page").getAsInt(),
                        LPJsonUtils.gson.fromJson(m.data.get("shape"), LPShapeModel.class))));
        compositeDisposable.add(sdkContext.getRoomServer().getObservableOfShapeDelete().subscribe(m ->
                listener.onShapeDelete(m.data.get("doc_id").getAsString(), m.data.get("page").getAsInt(),
                        m.data.get("shape_id").getAsString())));
        // Laser-pointer moves come on their own "shape_update" message, apart from add and delete,
        // so they are never stored as page shapes.
        compositeDisposable.add(sdkContext.getRoomServer().getObservableOf("shape_update", com.baijiayun.livecore.models.LPJsonModel.class).subscribe(m ->
                listener.onShapeUpdate(m.data.get("doc_id").getAsString(), m.data.get("page").getAsInt(),
                        LPJsonUtils.gson.fromJson(m.data.get("shape"), LPShapeModel.class))));
    }

    public void requestPageAllShape(String docId, int page) {
        getLPSDKContext().getRoomServer().sendRequest("shape_all_req", "doc_id", docId, "page", page);
    }

    /** Sends a drawing (a new one, or one with its id to change it); it comes back with its id. */
    public void sendShape(String docId, int page, LPShapeModel shape) {
        getLPSDKContext().getRoomServer().requestShapeAdd(LPJsonUtils.gson.toJsonTree(shape).getAsJsonObject(), docId, page);
    }

    /**
     * Goes out as "shape_update", the same message the constructor listens on, so other users get
     * it through onShapeUpdate.
     */
    public void sendShapeUpdate(String docId, int page, LPShapeModel shape) {
        getLPSDKContext().getRoomServer().sendRequest("shape_update", "shape", shape, "doc_id", docId, "page", page);
    }

    /**
     * shapeIds has the same comma-separated form that onShapeDelete receives.
     */
    public void eraseShapes(String docId, int page, String shapeIds) {
        getLPSDKContext().getRoomServer().requestShapeDelete(shapeIds, docId, page);
    }

    public void destroy() {
        super.destroy();
    }
}
