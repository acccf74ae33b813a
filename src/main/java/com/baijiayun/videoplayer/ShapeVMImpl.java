/*
 * Turns each batch of whiteboard shape messages from the room server into at most five listener
 * calls. start subscribes to the shape-list stream and to the global cache-clear stream, whose
 * events go straight to deleteAllShape on the main thread; destroy disposes both. Within a batch,
 * messages are sorted into add, append, update and delete buckets. The buckets are flushed in a
 * fixed order: append, add, update, delete, and then the delete-all message if one was seen.
 */
package com.baijiayun.videoplayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import android.text.TextUtils;

import com.baijiayun.playback.bean.models.LPShapeModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomShapeListModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.viewmodel.ShapeVM;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShapeVMImpl extends BaseViewModel implements ShapeVM {

    private ShapeVM.LPShapeReceiverListener shapeListener;
    private Disposable shapeListDisposable, cacheClearDisposable;

    public ShapeVMImpl(LPSDKContext context, ShapeVM.LPShapeReceiverListener shapeListener) {
        super(context);
        this.shapeListener = shapeListener;
    }

    private void onCacheCleared(LPMockClearCacheModel lpRoomClear) throws Exception {
        shapeListener.deleteAllShape(lpRoomClear);
    }

    /**
     * Runs on whatever thread the shape-list stream emits on, since that subscription has no
     * observeOn. Message types not handled in the switch are ignored.
     */
    private void onShapeListChanged(List<LPResRoomShapeListModel> it) throws Exception {
        List<LPResRoomShapeListModel> noDuplicatesAddList = new ArrayList<>();
        List<LPResRoomShapeListModel> noDuplicatesAppendList = new ArrayList<>();
        List<LPResRoomShapeListModel> noDuplicatesDeleteList = new ArrayList<>();
        List<LPResRoomShapeListModel> noDuplicatesUpdateList = new ArrayList<>();
        LPResRoomShapeListModel allResShape = null;

        List<LPResRoomShapeListModel> source = it;
        for (LPResRoomShapeListModel lpResRoomShapeListModel : source) {
            switch (lpResRoomShapeListModel.getMessageType()) {
                case "shape_add":
                    // An add discards any appends collected earlier in the same batch; appends
                    // that come later are kept.
                    noDuplicatesAppendList.clear();
                    noDuplicatesAddList.add(lpResRoomShapeListModel);
                    break;
                case "shape_update":
                    List<LPShapeModel> updateModelList = lpResRoomShapeListModel.shapeList;
                    if (updateModelList != null && updateModelList.size() > 0) {
                        noDuplicatesUpdateList.add(lpResRoomShapeListModel);
                    }
                    break;
                case "shape_del":
                    // An empty shapeId means delete everything. All buckets collected so far are
                    // dropped and the message is kept for the final deleteAllShape call, which
                    // runs after any buckets filled by later messages in the batch.
                    if (TextUtils.isEmpty(lpResRoomShapeListModel.shapeId)) {
                        // 全部删除只保留执行清除操作
                        noDuplicatesDeleteList.clear();
                        noDuplicatesAddList.clear();
                        noDuplicatesUpdateList.clear();
                        noDuplicatesAppendList.clear();
                        allResShape = lpResRoomShapeListModel;
                    } else {
                        // Pending adds and updates are removed using the model's equals, while
                        // appends are matched on their shape field; the delete itself is still
                        // queued.
                        noDuplicatesAddList.remove(lpResRoomShapeListModel);

                        Iterator<LPResRoomShapeListModel> iterator = noDuplicatesAppendList.iterator();
                        while (iterator.hasNext()) {
                            LPResRoomShapeListModel next = iterator.next();
                            if (next.shape.equals(lpResRoomShapeListModel.shape)) {
                                iterator.remove();
                            }
                        }
                        noDuplicatesUpdateList.remove(lpResRoomShapeListModel);

                        noDuplicatesDeleteList.add(lpResRoomShapeListModel);
                    }
                    break;
                case "shape_all_res":
                    // A full resend can land in both the add and the append bucket, depending on
                    // which of its two lists is non-empty; when both are empty it is dropped.
                    List<LPShapeModel> addModelList = lpResRoomShapeListModel.shapeList;
                    if (addModelList != null && addModelList.size() > 0) {
                        noDuplicatesAddList.add(lpResRoomShapeListModel);
                    }
                    List<LPShapeModel> appendModelList = lpResRoomShapeListModel.shapeAppendList;
                    if (appendModelList != null && appendModelList.size() > 0) {
                        noDuplicatesAppendList.add(lpResRoomShapeListModel);
                    }
                    break;
                case "shape_append":
                    noDuplicatesAppendList.add(lpResRoomShapeListModel);
                    break;
                case "shape_laser":
                    // 把激光数据 id 修改为重复覆盖的 id
                    LPShapeModel laserShape = lpResRoomShapeListModel.shape;
                    // The incoming model is changed in place, so the listener receives the fixed
                    // id and number.
                    laserShape.id = "laser";
                    laserShape.number = "laser_shape";
                    noDuplicatesAddList.add(lpResRoomShapeListModel);
                    break;
            }

        }
        if (!noDuplicatesAppendList.isEmpty()) {
            shapeListener.appendShape(noDuplicatesAppendList);
        }
        if (!noDuplicatesAddList.isEmpty()) {
            shapeListener.addShape(noDuplicatesAddList);
        }
        if (!noDuplicatesUpdateList.isEmpty()) {
            shapeListener.updateShape(noDuplicatesUpdateList);
        }
        if (!noDuplicatesDeleteList.isEmpty()) {
            shapeListener.deleteShape(noDuplicatesDeleteList);
        }
        if (allResShape != null) {
            shapeListener.deleteAllShape(allResShape);
        }
    }

    @Override
    public void destroy() {
        LPRxUtils.dispose(cacheClearDisposable);
        LPRxUtils.dispose(shapeListDisposable);
    }

    @Override
    public void requestPageAllShape(String docId, int page) {
        getLPSDKContext().getRoomServer().requestShapeAll(docId, page);
    }

    @Override
    public void start() {
        shapeListDisposable = getLPSDKContext().getRoomServer().getObservableOfShapeList()
                .subscribe(this::onShapeListChanged);

        cacheClearDisposable = getLPSDKContext().getGlobalVM()
                .getMockClearCacheSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCacheCleared);
    }
}
