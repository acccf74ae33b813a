package com.baijiayun.videoplayer;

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

import g.b.C;

import java.util.List;

/**
 * Each getter creates its source on first call for one response type string and returns that same
 * object on every later call. The type string is the only thing tying a getter to the signals it
 * carries.
 */
public class RoomServerImpl extends SignalServerBase implements ChatServer, RoomServer {
    private g.b.l_2<List<LPMessageModel>> messageListObservable;
    private C<LPResRoomNoticeModel> noticeObservable;
    private C<LPResRoomNoticeModel> noticeChangeObservable;
    private g.b.l_2<List<LPResRoomDocListModel>> docListObservable;
    private g.b.l_2<List<LPResRoomShapeListModel>> shapeListObservable;
    private g.b.l_2<List<LPResRoomUserListModel>> userListObservable;
    private C<LPQuestionSendModel> questionSendResObservable;
    private C<LPQuestionPullResModel> questionPullResObservable;
    private C<LPQuestionPubModel> questionPubObservable;
    private C<LPPresenterChangeModel> presenterChangeObservable;
    private g.b.l_2<LPJsonModel> customCastCacheObservable;
    private g.b.l_2<LPJsonModel> customCastReceiveObservable;
    private g.b.l_2<LPJsonModel> broadcastCacheObservable;
    private g.b.l_2<LPJsonModel> broadcastReceiveObservable;
    private g.b.l_2<LPMockClearCacheModel> mockClearMessageOnlyObservable;
    private g.b.l_2<LPMockClearCacheModel> mockClearCacheObservable;


    private C<LPMediaModel> mediaObservable;
    private C<LPMediaModel> mediaRepublishObservable;
    private C<LPMediaModel> mediaExtObservable;

    public RoomServerImpl(SAEngine saEngine) {
        super(saEngine);
    }

    @Override
    public g.b.l_2<LPJsonModel> getObservableOfBroadcastCache() {
        if (broadcastCacheObservable == null) {
            // Cache and live broadcasts use separate type strings, "broadcast_cache_res" and
            // "broadcast_receive". A subscriber needing both must use both getters.
            broadcastCacheObservable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPJsonModel.class, "broadcast_cache_res"))
                    .a(g.b.a.b.b_2.a());
        }
        return broadcastCacheObservable;
    }

    @Override
    public g.b.l_2<LPJsonModel> getObservableOfBroadcastReceive() {
        if (broadcastReceiveObservable == null) {
            broadcastReceiveObservable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPJsonModel.class, "broadcast_receive"))
                    .a(g.b.a.b.b_2.a());

        }
        return broadcastReceiveObservable;
    }

    @Override
    public g.b.l_2<LPJsonModel> getObservableOfCustomCastCache() {
        if (customCastCacheObservable == null) {
            // Unlike the other list getters, the custom-cast pair is built with g.b.l_2.a and
            // g.b.b_2.BUFFER rather than LPFlowable.create.
            customCastCacheObservable = g.b.l_2.a(new LPWSResponseEmitterFlowable(this, LPJsonModel.class, "customcast_cache_res"), g.b.b_2.BUFFER);
        }
        return customCastCacheObservable;
    }

    @Override
    public g.b.l_2<LPJsonModel> getObservableOfCustomCastReceive() {
        if (customCastReceiveObservable == null) {
            customCastReceiveObservable = g.b.l_2.a(new LPWSResponseEmitterFlowable(this, LPJsonModel.class, "customcast_receive"), g.b.b_2.BUFFER);
        }
        return customCastReceiveObservable;
    }

    @Override
    public g.b.l_2<List<LPResRoomDocListModel>> getObservableOfDocList() {
        if (docListObservable == null) {
            docListObservable = LPFlowable
                    .create(new LPWSResponseEmitterFlowable<>(this, LPResRoomDocListModel.class, "doc_list"))
                    .a(g.b.a.b.b_2.a());
        }
        return docListObservable;
    }

    @Override
    public C<LPMediaModel> getObservableOfMedia() {
        if (mediaObservable == null) {
            mediaObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPMediaModel.class, "media_publish"));
        }
        return mediaObservable;
    }

    @Override
    public C<LPMediaModel> getObservableOfMediaExt() {
        if (mediaExtObservable == null) {
            mediaExtObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPMediaModel.class, "media_publish_ext"));
        }
        return mediaExtObservable;
    }

    @Override
    public C<LPMediaModel> getObservableOfMediaRepublish() {
        if (mediaRepublishObservable == null) {
            mediaRepublishObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPMediaModel.class, "media_republish"));
        }
        return mediaRepublishObservable;
    }

    @Override
    public g.b.l_2<List<LPMessageModel>> getObservableOfMessageList() {
        if (messageListObservable == null) {
            messageListObservable = LPFlowable
                    .create(new LPWSResponseEmitterFlowable<>(this, LPMessageModel.class, "message_list"))
                    .a(g.b.a.b.b_2.a());
        }
        return messageListObservable;
    }

    @Override
    public g.b.l_2<LPMockClearCacheModel> getObservableOfMockClearCache() {
        if (mockClearCacheObservable == null) {
            // The two mock-clear getters skip the trailing .a(g.b.a.b.b_2.a()) step that the doc,
            // shape, user, message and broadcast getters apply.
            mockClearCacheObservable = LPFlowable
                    .create(new LPWSResponseEmitterFlowable<>(this, LPMockClearCacheModel.class, "mock_clear_cache"));
        }
        return mockClearCacheObservable;
    }

    @Override
    public g.b.l_2<LPMockClearCacheModel> getObservableOfMockClearMessageOnly() {
        if (mockClearMessageOnlyObservable == null) {
            mockClearMessageOnlyObservable = LPFlowable
                    .create(new LPWSResponseEmitterFlowable<>(this, LPMockClearCacheModel.class, "mock_clear_message_only"));
        }
        return mockClearMessageOnlyObservable;
    }

    @Override
    public C<LPResRoomNoticeModel> getObservableOfNotice() {
        if (noticeObservable == null) {
            // Only the two notice getters add observeOn(g.b.a.b.b_2.a()); the other C-typed
            // getters return the created value unchanged.
            noticeObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomNoticeModel.class, "notice_res"))
                    .observeOn(g.b.a.b.b_2.a());
        }
        return noticeObservable;
    }

    @Override
    public C<LPResRoomNoticeModel> getObservableOfNoticeChange() {
        if (noticeChangeObservable == null) {
            noticeChangeObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResRoomNoticeModel.class, "notice_change"))
                    .observeOn(g.b.a.b.b_2.a());
        }
        return noticeChangeObservable;
    }

    @Override
    public C<LPPresenterChangeModel> getObservableOfPresenterChange() {
        if (presenterChangeObservable == null) {
            presenterChangeObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPPresenterChangeModel.class, "presenter_change"));
        }
        return presenterChangeObservable;
    }

    @Override
    public C<LPQuestionPubModel> getObservableOfQuestionPub() {
        if (questionPubObservable == null) {
            questionPubObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPQuestionPubModel.class, "question_pub"));
        }
        return questionPubObservable;
    }

    @Override
    public C<LPQuestionPullResModel> getObservableOfQuestionPullRes() {
        if (questionPullResObservable == null) {
            questionPullResObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPQuestionPullResModel.class, "question_pull_res"));
        }
        return questionPullResObservable;
    }

    @Override
    public C<LPQuestionSendModel> getObservableOfQuestionSendRes() {
        if (questionSendResObservable == null) {
            questionSendResObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPQuestionSendModel.class, "question_send_res"));
        }
        return questionSendResObservable;
    }

    @Override
    public g.b.l_2<List<LPResRoomShapeListModel>> getObservableOfShapeList() {
        if (shapeListObservable == null) {
            shapeListObservable = LPFlowable
                    .create(new LPWSResponseEmitterFlowable<>(this, LPResRoomShapeListModel.class, "shape_list"))
                    .a(g.b.a.b.b_2.a());
        }
        return shapeListObservable;
    }

    @Override
    public g.b.l_2<List<LPResRoomUserListModel>> getObservableOfUserList() {
        if (userListObservable == null) {
            userListObservable = LPFlowable
                    .create(new LPWSResponseEmitterFlowable<>(this, LPResRoomUserListModel.class, "user_list"))
                    .a(g.b.a.b.b_2.a());
        }
        return userListObservable;
    }

    @Override
    public void requestNotice() {
        // The request methods only forward to the SAEngine given to the constructor. Any result
        // comes back through the matching getter's type string.
        getSaEngine().requestNotice();
    }

    @Override
    public void requestShapeAll(String shapeId, int currentPPTStep) {
        getSaEngine().requestShapeAll(shapeId, currentPPTStep);
    }

    @Override
    public void requestUserMore(int startIndex) {
        // startIndex is not passed on; requestUserMore takes no arguments.
        getSaEngine().requestUserMore();
    }

}
