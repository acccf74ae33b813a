/*
 * The engine's callbacks carry a uid, and isLocal sorts them. The current user's publish and
 * unpublish results go to the recorder's onPublished with true or false. Other users' results go
 * to the base handlers, as do subscribe and availability reports, with the argument order changed
 * where needed. Each remote stats report is stored by uid, and a snapshot list of the latest
 * report for every uid that has reported is emitted.
 */
package com.baijiayun.livecore.wrapper.impl;

import com.baijiayun.bjyrtcengine.BJYRtcEngine;
import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPMediaModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The RTC player of the room, and the engine's observer: what the engine tells of other users'
 * streams goes to the player, what it tells of this user's own stream to the recorder.
 */
public class LPRTCPlayerReplaceImpl extends LPRTCPlayerBase implements BJYRtcEventObserver {

    private final LPRTCRecorderImpl recorder;
    private final Map<String, RemoteStreamStats> remoteStats = new ConcurrentHashMap<>();
    private final PublishSubject<List<RemoteStreamStats>> remoteStatsSubject = PublishSubject.create();

    public LPRTCPlayerReplaceImpl(BJYRtcEngine engine, LPSDKContext sdkContext, LPRTCRecorderImpl recorder) {
        super(engine, sdkContext);
        this.recorder = recorder;
    }

    /**
     * A null uid is never local, so a report without a uid goes down the remote path.
     */
    private boolean isLocal(String uid) {
        return uid != null && uid.equals(sdkContext.getCurrentUser().userId);
    }

    /** The media of another user is played as it is published. */
    @Override
    protected void playMediaModel(LPMediaModel mediaModel) {
        // Audio or video on leads to playAudio on the media id; both off leads to playAVClose.
        if (mediaModel.audioOn || mediaModel.videoOn) playAudio(mediaModel.getMediaId());
        else playAVClose(mediaModel.getMediaId());
    }

    @Override
    LPMediaModel buildPublishedModel(LPMediaModel mediaModel) {
        // The room's model is used unchanged as the published model.
        return mediaModel;
    }

    @Override
    boolean shouldHandleMedia(LPMediaModel mediaModel) {
        // Media without a user, or of the current user, are skipped, since this user's own stream
        // goes through the recorder.
        return mediaModel.user != null && !isLocal(mediaModel.user.userId);
    }

    /** The servers of the streams played, comma separated. */
    public String getDownNodeList() {
        StringBuilder nodes = new StringBuilder();
        // The tag of each played stream is joined with commas, in map order. For example, two
        // streams tagged a and b give "a,b", and no streams give an empty string.
        for (String tag : getChmUserStream().keySet()) {
            if (nodes.length() > 0) nodes.append(',');
            nodes.append(getChmUserStream().get(tag).tag);
        }
        return nodes.toString();
    }

    @Override
    public Observable<List<RemoteStreamStats>> getObservableOfDownLinkLossRate() {
        return remoteStatsSubject;
    }

    // ---- the engine's reports ----

    @Override
    public void onPublishResult(int sessionType, String uid) {
        if (isLocal(uid)) recorder.onPublished(true);
        else markPublished(uid, sessionType);
    }

    @Override
    public void onUnpublishResult(int sessionType, String uid) {
        if (isLocal(uid)) recorder.onPublished(false);
        else onUnPublishResult(sessionType, uid);
    }

    @Override
    public void onSubscribeResult(int sessionType, String uid, String error) {
        onSubscribeResult(uid, sessionType, error);
    }

    @Override
    public void onUnsubscribeResult(int sessionType, String uid) {
        handleUnsubscribeResult(uid, sessionType);
    }

    @Override
    public void onRemoteVideoAvailable(String uid, int sessionType) {
        handleRemoteVideoAvailable(uid, sessionType);
        // A uid whose video becomes available is also reported as having audio available.
        onRemoteAudioAvailable(uid, sessionType);
    }

    @Override
    public void onFirstFrameAvailable(String uid, int sessionType) {
        super.onFirstFrameAvailable(uid, sessionType);
    }

    @Override
    public void onLocalStreamStats(LocalStreamStats stats) {
        recorder.onLocalStreamStats(stats);
    }

    @Override
    public void onRemoteStreamStats(String uid, RemoteStreamStats stats) {
        // A new report replaces the older one for that uid.
        remoteStats.put(uid, stats);
        // The values are copied into a new list, so subscribers hold a snapshot that later reports
        // do not change.
        remoteStatsSubject.onNext(new ArrayList<>(remoteStats.values()));
    }

    @Override
    public void release() {
        super.release();
        // Completing the subject after the base release ends its subscribers, and the subject
        // ignores any later report.
        remoteStatsSubject.onComplete();
    }
}
