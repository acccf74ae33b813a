/*
 * Drives the RTC engine for the local user's outgoing stream and mirrors its state to the room.
 * Three flags hold the state: publishing, audioAttached and videoAttached. publish, stopPublishing
 * and the attach and detach calls set them, and every change ends in notifyRoom. notifyRoom sends
 * a media publish request and pushes the effective mic and camera values to micOn and cameraOn.
 * The engine reports back through onPublished and onLocalStreamStats. Once release has cleared the
 * engine, engine calls are skipped, while the flags and room notices still change.
 */
package com.baijiayun.livecore.wrapper.impl;

import com.baijiayun.bjyrtcengine.BJYRtcEngine;
import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPIpAddress;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.utils.LPKVOSubject;
import com.baijiayun.livecore.wrapper.LPRecorder;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * Sends this user's camera and microphone through the RTC engine, and tells the room (a
 * media_publish message) whenever what it sends changes.
 */
public class LPRTCRecorderImpl implements LPRecorder {

    private final LPSDKContext sdkContext;
    private BJYRtcEngine engine;
    /**
     * Set true by publish without waiting for the engine; onPublished may later overwrite it with
     * another value.
     */
    private boolean publishing;
    private boolean audioAttached;
    private boolean videoAttached;
    private LPConstants.LPResolutionType definition = LPConstants.LPResolutionType.LOW;
    /**
     * Both start false and later carry publishing && attached; as BehaviorSubjects they hand each
     * new subscriber the current value at once.
     */
    private final BehaviorSubject<Boolean> micOn = BehaviorSubject.createDefault(false);
    private final BehaviorSubject<Boolean> cameraOn = BehaviorSubject.createDefault(false);
    /**
     * Holds the latest stats for readers that poll, while statsSubject pushes each one to
     * subscribers.
     */
    private final LPKVOSubject<BJYRtcEventObserver.LocalStreamStats> localStreamStats = new LPKVOSubject<>();
    private final PublishSubject<BJYRtcEventObserver.LocalStreamStats> statsSubject = PublishSubject.create();

    public LPRTCRecorderImpl(BJYRtcEngine engine, LPSDKContext sdkContext) {
        this.engine = engine;
        this.sdkContext = sdkContext;
    }

    /**
     * Package-private; it records the flag only, with no room notice and no mic or camera update.
     */
    void onPublished(boolean published) {
        publishing = published;
    }

    void onLocalStreamStats(BJYRtcEventObserver.LocalStreamStats stats) {
        localStreamStats.setParameter(stats);
        statsSubject.onNext(stats);
    }

    public LPKVOSubject<BJYRtcEventObserver.LocalStreamStats> getLocalStreamStatsHolder() {
        return localStreamStats;
    }

    /** Tells the room what this user sends now. */
    private void notifyRoom() {
        LPMediaModel media = new LPMediaModel();
        media.user = sdkContext.getCurrentUser();
        media.mediaId = media.user.userId;
        // Both flags must hold. Attaching the microphone while not publishing tells the room audio
        // is off. stopPublishing reports both off but keeps the attach flags, so a later publish
        // reports them again.
        media.audioOn = publishing && audioAttached;
        media.videoOn = publishing && videoAttached;
        // The notice goes out on every call, even when nothing changed; attachAudio twice sends
        // two identical requests. getCurrentUser must not be null, since its userId becomes the
        // media id.
        sdkContext.getRoomServer().requestMediaPublish(media);
        micOn.onNext(media.audioOn);
        cameraOn.onNext(media.videoOn);
    }

    @Override
    public void publish() {
        // A second publish does nothing, and without an engine nothing is published or sent to the
        // room.
        if (engine == null || publishing) return;
        publishing = true;
        // The stream goes out with its audio and video tracks; the microphone (attachAudio / detachAudio,
        // the engine's muteLocalMic) and the camera (attachVideo / detachVideo, muteLocalCamera) open and
        // close them. A track published muted stays muted however
        // the microphone is switched, and the room's callers publish first and attach after.
        engine.publish(true, true);
        if (!audioAttached) engine.muteLocalMic(true);
        if (!videoAttached) engine.muteLocalCamera(true);
        notifyRoom();
    }

    @Override
    public void stopPublishing() {
        if (engine == null || !publishing) return;
        // The flag is cleared before notifyRoom, which reads it, so the room hears audio and video
        // off while the attach flags stay as they were.
        engine.unpublish();
        publishing = false;
        notifyRoom();
    }

    @Override
    public boolean isPublishing() {
        return publishing;
    }

    @Override
    public void attachAudio() {
        audioAttached = true;
        // Unmutes even when not publishing, so the engine is already unmuted for the next publish,
        // which then skips the mute.
        if (engine != null) engine.muteLocalMic(false);
        notifyRoom();
    }

    @Override
    public void detachAudio() {
        audioAttached = false;
        if (engine != null) engine.muteLocalMic(true);
        notifyRoom();
    }

    @Override
    public void attachVideo() {
        videoAttached = true;
        if (engine != null) engine.muteLocalCamera(false);
        notifyRoom();
    }

    @Override
    public void detachVideo() {
        videoAttached = false;
        if (engine != null) {
            engine.muteLocalCamera(true);
            // Only a video detach stops the local preview; in this class only setPreview starts it
            // again.
            engine.stopPreview();
        }
        notifyRoom();
    }

    @Override
    public boolean isAudioAttached() {
        return audioAttached;
    }

    @Override
    public boolean isVideoAttached() {
        return videoAttached;
    }

    @Override
    public Observable<Boolean> getObservableOfMicOn() {
        return micOn;
    }

    @Override
    public Observable<Boolean> getObservableOfCameraOn() {
        return cameraOn;
    }

    @Override
    public void setPreview(LPVideoView view) {
        if (engine == null) return;
        // A fresh canvas is made on every call and handed to the view before preview starts on it;
        // view must not be null.
        BJYRtcEngine.BJYVideoCanvas canvas = engine.createVideoCanvas(true);
        view.setHolderView(canvas.getCanvas());
        engine.startPreview(canvas);
    }

    @Override
    public void switchCamera() {
        if (engine != null) engine.switchCamera();
    }

    /** The definitions from the lowest to the highest. */
    private static final List<LPConstants.LPResolutionType> QUALITY = Arrays.asList(LPConstants.LPResolutionType.LOW,
            LPConstants.LPResolutionType._360, LPConstants.LPResolutionType.HIGH, LPConstants.LPResolutionType._720,
            LPConstants.LPResolutionType._1080);

    @Override
    public LPError setCaptureVideoDefinition(LPConstants.LPResolutionType definition) {
        // Compares positions in QUALITY. With a room maximum of HIGH (index 2), _720 (3) is
        // refused and _360 (1) is accepted. A definition not in the list has index -1 and passes.
        if (QUALITY.indexOf(definition) > QUALITY.indexOf(getMaxVideoDefinition())) {
            return new LPError(-32, "definition above the room's maximum");
        }
        this.definition = definition;
        if (engine != null) engine.changeVideoResolutionByLevel(definition.getTypeValue());
        // A null error means success.
        return null;
    }

    @Override
    public LPConstants.LPResolutionType getVideoDefinition() {
        return definition;
    }

    /** The room's maximum, LOW when it sets none. */
    @Override
    public LPConstants.LPResolutionType getMaxVideoDefinition() {
        LPConstants.LPResolutionType max = sdkContext.getRoomInfo().maxVideoDefinition;
        return max == null ? LPConstants.LPResolutionType.LOW : max;
    }

    @Override
    public Observable<BJYRtcEventObserver.LocalStreamStats> getObservableOfUpPacketLossRate() {
        return statsSubject;
    }

    @Override
    public LPIpAddress getUpLinkServer() {
        LPIpAddress address = new LPIpAddress();
        // Both fields get the engine adapter's media servers; with no engine both are null.
        address.ipAddr = engine == null ? null : engine.getAdapter().getMediaServers();
        address.tag = address.ipAddr;
        return address;
    }

    @Override
    public LPConstants.LPLinkType getLinkType() {
        return LPConstants.LPLinkType.UDP;
    }

    @Override
    public String getStreamId() {
        return sdkContext.getCurrentUser().userId;
    }

    public void release() {
        // stopPublishing runs while the engine is still set, so the stream is unpublished and the
        // room told. The subjects then complete, and later onNext calls no longer reach
        // subscribers.
        stopPublishing();
        engine = null;
        micOn.onComplete();
        cameraOn.onComplete();
        statsSubject.onComplete();
    }
}
