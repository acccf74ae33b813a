/*
 * Room side of the playback signal server, for recorded classes. It replays the room's signals as
 * RxJava streams and takes requests for the notice, shapes and users. List payloads, broadcasts
 * and clear-cache events are Flowable, so consumers choose a backpressure strategy. Single events
 * such as media, notices, presenter changes and questions are Observable.
 */
package com.baijiayun.playback.mockserver;

import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.bean.models.LPMediaModel;
import com.baijiayun.playback.bean.models.LPMessageModel;
import com.baijiayun.playback.bean.models.LPPresenterChangeModel;
import com.baijiayun.playback.bean.models.LPQuestionPubModel;
import com.baijiayun.playback.bean.models.LPQuestionPullResModel;
import com.baijiayun.playback.bean.models.LPQuestionSendModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomDocListModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomNoticeModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomShapeListModel;
import com.baijiayun.playback.bean.models.roomresponse.LPResRoomUserListModel;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Observable;

/**
 * The room side of the playback room's signal server: what the recording says happened, as
 * streams, and the requests for the room's current state.
 */
public interface RoomServer {
    Flowable<LPJsonModel> getObservableOfBroadcastCache();

    Flowable<LPJsonModel> getObservableOfBroadcastReceive();

    Flowable<LPJsonModel> getObservableOfCustomCastCache();

    Flowable<LPJsonModel> getObservableOfCustomCastReceive();

    Flowable<List<LPResRoomDocListModel>> getObservableOfDocList();

    Observable<LPMediaModel> getObservableOfMedia();

    Observable<LPMediaModel> getObservableOfMediaExt();

    Observable<LPMediaModel> getObservableOfMediaRepublish();

    /**
     * ChatVMImpl appends each emitted list to its chat and trims it to its cap.
     */
    Flowable<List<LPMessageModel>> getObservableOfMessageList();

    Flowable<LPMockClearCacheModel> getObservableOfMockClearCache();

    /**
     * Each item empties ChatVMImpl's whole chat list; there it is merged with the global clear
     * subject.
     */
    Flowable<LPMockClearCacheModel> getObservableOfMockClearMessageOnly();

    Observable<LPResRoomNoticeModel> getObservableOfNotice();

    Observable<LPResRoomNoticeModel> getObservableOfNoticeChange();

    Observable<LPPresenterChangeModel> getObservableOfPresenterChange();

    Observable<LPQuestionPubModel> getObservableOfQuestionPub();

    Observable<LPQuestionPullResModel> getObservableOfQuestionPullRes();

    Observable<LPQuestionSendModel> getObservableOfQuestionSendRes();

    Flowable<List<LPResRoomShapeListModel>> getObservableOfShapeList();

    Flowable<List<LPResRoomUserListModel>> getObservableOfUserList();

    /**
     * The requests return nothing, so any reply can reach callers only through the streams above;
     * subscribe before requesting.
     */
    void requestNotice();

    void requestShapeAll(String docId, int page);

    void requestUserMore(int count);
}
