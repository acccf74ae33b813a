/*
 * Exposes the playback signal stream as typed RxJava streams, one per event name such as
 * "message_list", "doc_list" or "media_publish", plus three request calls forwarded to the
 * SAEngine. Each getter builds its stream on first call and caches it in a field, so every later
 * caller gets the same instance. Getters typed as lists or JSON payloads use Flowable built from
 * LPWSResponseEmitterFlowable, the rest use Observable built from LPWSResponseEmitter. All of them
 * are tied to this server, which SignalServerBase registers as the engine's signal listener.
 */
package com.baijiayun.videoplayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;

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
import com.baijiayun.playback.mockserver.ChatServer;
import com.baijiayun.playback.mockserver.RoomServer;
import com.baijiayun.playback.signalanalysisengine.SAEngine;
import com.baijiayun.playback.util.LPFlowable;
import com.baijiayun.playback.util.LPObservable;
import com.baijiayun.playback.util.LPWSResponseEmitter;
import com.baijiayun.playback.util.LPWSResponseEmitterFlowable;


import java.util.List;

/**
 * Serves as both ChatServer and RoomServer, so LPSDKContextImpl can hand out one object for both
 * roles.
 */
public class RoomServerImpl extends SignalServerBase implements ChatServer, RoomServer {
    /**
     * Each field below caches the stream returned by its getter; null means the getter has not
     * been called yet.
     */
    private Flowable<List<LPMessageModel>> messageListObservable;
    private Observable<LPResRoomNoticeModel> noticeObservable;
    private Observable<LPResRoomNoticeModel> noticeChangeObservable;
    private Flowable<List<LPResRoomDocListModel>> docListObservable;
    private Flowable<List<LPResRoomShapeListModel>> shapeListObservable;
    private Flowable<List<LPResRoomUserListModel>> userListObservable;
    private Observable<LPQuestionSendModel> questionSendResObservable;
    private Observable<LPQuestionPullResModel> questionPullResObservable;
    private Observable<LPQuestionPubModel> questionPubObservable;
    private Observable<LPPresenterChangeModel> presenterChangeObservable;
    private Flowable<LPJsonModel> customCastCacheObservable;
    private Flowable<LPJsonModel> customCastReceiveObservable;
    private Flowable<LPJsonModel> broadcastCacheObservable;
    private Flowable<LPJsonModel> broadcastReceiveObservable;
    private Flowable<LPMockClearCacheModel> mockClearMessageOnlyObservable;
    private Flowable<LPMockClearCacheModel> mockClearCacheObservable;


    /**
     * Media streams are plain Observables built without a scheduler switch.
     */
    private Observable<LPMediaModel> mediaObservable;
    private Observable<LPMediaModel> mediaRepublishObservable;
    private Observable<LPMediaModel> mediaExtObservable;

    /**
     * Passing the engine up registers this server as its signal listener during construction.
     */
    public RoomServerImpl(SAEngine saEngine) {
        super(saEngine);
    }

    @Override
    public Flowable<LPJsonModel> getObservableOfBroadcastCache() {
        if (broadcastCacheObservable == null) {
            // Built once with the "broadcast_cache_res" event name; observeOn moves delivery to
            // the Android main thread.
            broadcastCacheObservable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPJsonModel.class, "broadcast_cache_res"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return broadcastCacheObservable;
    }

    @Override
    public Flowable<LPJsonModel> getObservableOfBroadcastReceive() {
        if (broadcastReceiveObservable == null) {
            // Same pattern for "broadcast_receive"; the cache and receive streams are separate
            // objects with separate fields.
            broadcastReceiveObservable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPJsonModel.class, "broadcast_receive"))
                    .observeOn(AndroidSchedulers.mainThread());

        }
        return broadcastReceiveObservable;
    }

    @Override
    public Flowable<LPJsonModel> getObservableOfCustomCastCache() {
        if (customCastCacheObservable == null) {
            // Unlike the other list getters, the custom-cast pair is built with Flowable.create and
            // BackpressureStrategy.BUFFER rather than LPFlowable.create.
            customCastCacheObservable = Flowable.create(new LPWSResponseEmitterFlowable(this, LPJsonModel.class, "customcast_cache_res"), BackpressureStrategy.BUFFER);
        }
        return customCastCacheObservable;
    }

    @Override
    public Flowable<LPJsonModel> getObservableOfCustomCastReceive() {
        if (customCastReceiveObservable == null) {
            // No observeOn here, so emissions stay on whatever thread the emitter produces them.
            customCastReceiveObservable = Flowable.create(new LPWSResponseEmitterFlowable(this, LPJsonModel.class, "customcast_receive"), BackpressureStrategy.BUFFER);
        }
        return customCastReceiveObservable;
    }

    @Override
    public Flowable<List<LPResRoomDocListModel>> getObservableOfDocList() {
        if (docListObservable == null) {
            // Caches the "doc_list" stream on the main thread; later calls return this same
            // Flowable.
            docListObservable = LPFlowable
                    .create(new LPWSResponseEmitterFlowable<>(this, LPResRoomDocListModel.class, "doc_list"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return docListObservable;
    }

    @Override
    public Observable<LPMediaModel> getObservableOfMedia() {
        if (mediaObservable == null) {
            // The three media getters differ only in event name: "media_publish",
            // "media_publish_ext" and "media_republish".
            mediaObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPMediaModel.class, "media_publish"));
        }
        return mediaObservable;
    }

    @Override
    public Observable<LPMediaModel> getObservableOfMediaExt() {
        if (mediaExtObservable == null) {
            mediaExtObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPMediaModel.class, "media_publish_ext"));
        }
        return mediaExtObservable;
    }

    @Override
    public Observable<LPMediaModel> getObservableOfMediaRepublish() {
        if (mediaRepublishObservable == null) {
            mediaRepublishObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPMediaModel.class, "media_republish"));
        }
        return mediaRepublishObservable;
    }

    @Override
    public Flowable<List<LPMessageModel>> getObservableOfMessageList() {
        if (messageListObservable == null) {
            // Chat message lists come from "message_list" and are observed on the main thread.
            messageListObservable = LPFlowable
                    .create(new LPWSResponseEmitterFlowable<>(this, LPMessageModel.class, "message_list"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return messageListObservable;
    }

    @Override
    public Flowable<LPMockClearCacheModel> getObservableOfMockClearCache() {
        if (mockClearCacheObservable == null) {
            // The two mock-clear getters skip the trailing observeOn(AndroidSchedulers.mainThread()) step that the doc,
            // shape, user, message and broadcast getters apply.
            mockClearCacheObservable = LPFlowable
                    .create(new LPWSResponseEmitterFlowable<>(this, LPMockClearCacheModel.class, "mock_clear_cache"));
        }
        return mockClearCacheObservable;
    }

    @Override
    public Flowable<LPMockClearCacheModel> getObservableOfMockClearMessageOnly() {
        if (mockClearMessageOnlyObservable == null) {
            // Separate from mock_clear_cache: this stream listens for "mock_clear_message_only",
            // with the same model class.
            mockClearMessageOnlyObservable = LPFlowable
                    .create(new LPWSResponseEmitterFlowable<>(this, LPMockClearCacheModel.class, "mock_clear_message_only"));
        }
        return mockClearMessageOnlyObservable;
    }

    @Override
    public Observable<LPResRoomNoticeModel> getObservableOfNotice() {
        if (noticeObservable == null) {
            // Only the two notice getters add observeOn(AndroidSchedulers.mainThread()); the other C-typed
            // getters return the created value unchanged.
            noticeObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomNoticeModel.class, "notice_res"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return noticeObservable;
    }

    @Override
    public Observable<LPResRoomNoticeModel> getObservableOfNoticeChange() {
        if (noticeChangeObservable == null) {
            // Shares its model class with notice_res but listens for "notice_change", so the two
            // are distinct cached streams.
            noticeChangeObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomNoticeModel.class, "notice_change"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return noticeChangeObservable;
    }

    @Override
    public Observable<LPPresenterChangeModel> getObservableOfPresenterChange() {
        if (presenterChangeObservable == null) {
            // Presenter, question and media getters share one shape: an Observable created once
            // and returned without observeOn.
            presenterChangeObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPPresenterChangeModel.class, "presenter_change"));
        }
        return presenterChangeObservable;
    }

    @Override
    public Observable<LPQuestionPubModel> getObservableOfQuestionPub() {
        if (questionPubObservable == null) {
            // Built for "question_pub"; like the other question getters it carries no scheduler.
            questionPubObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPQuestionPubModel.class, "question_pub"));
        }
        return questionPubObservable;
    }

    @Override
    public Observable<LPQuestionPullResModel> getObservableOfQuestionPullRes() {
        if (questionPullResObservable == null) {
            questionPullResObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPQuestionPullResModel.class, "question_pull_res"));
        }
        return questionPullResObservable;
    }

    @Override
    public Observable<LPQuestionSendModel> getObservableOfQuestionSendRes() {
        if (questionSendResObservable == null) {
            questionSendResObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPQuestionSendModel.class, "question_send_res"));
        }
        return questionSendResObservable;
    }

    @Override
    public Flowable<List<LPResRoomShapeListModel>> getObservableOfShapeList() {
        if (shapeListObservable == null) {
            // Built once for "shape_list" and observed on the main thread.
            shapeListObservable = LPFlowable
                    .create(new LPWSResponseEmitterFlowable<>(this, LPResRoomShapeListModel.class, "shape_list"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return shapeListObservable;
    }

    @Override
    public Flowable<List<LPResRoomUserListModel>> getObservableOfUserList() {
        if (userListObservable == null) {
            // Like the doc and shape lists, user lists are cached once and delivered on the main
            // thread.
            userListObservable = LPFlowable
                    .create(new LPWSResponseEmitterFlowable<>(this, LPResRoomUserListModel.class, "user_list"))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return userListObservable;
    }

    @Override
    public void requestNotice() {
        // Delegates directly to the engine returned by getSaEngine, with no local state change.
        getSaEngine().requestNotice();
    }

    @Override
    public void requestShapeAll(String docId, int page) {
        // docId and page pass through unchanged and unchecked.
        getSaEngine().requestShapeAll(docId, page);
    }

    @Override
    public void requestUserMore(int count) {
        // count is not passed on; requestUserMore takes no arguments.
        getSaEngine().requestUserMore();
    }

}
