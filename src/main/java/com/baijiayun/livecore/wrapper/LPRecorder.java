package com.baijiayun.livecore.wrapper;

import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.models.LPIpAddress;
import com.baijiayun.livecore.wrapper.impl.LPVideoView;

import io.reactivex.Observable;

/** Sends this user's camera and microphone to the room. */
public interface LPRecorder {

    void publish();

    void stopPublishing();

    /**
     * True while this user's stream is being sent to the room.
     */
    boolean isPublishing();

    void attachAudio();

    void detachAudio();

    void attachVideo();

    void detachVideo();

    boolean isAudioAttached();

    boolean isVideoAttached();

    Observable<Boolean> getObservableOfMicOn();

    Observable<Boolean> getObservableOfCameraOn();

    void setPreview(LPVideoView view);

    void switchCamera();

    /** Null when set, else why not (above the room's maximum). */
    LPError setCaptureVideoDefinition(LPConstants.LPResolutionType definition);

    LPConstants.LPResolutionType getVideoDefinition();

    LPConstants.LPResolutionType getMaxVideoDefinition();

    /** The send statistics of this user's stream. */
    Observable<BJYRtcEventObserver.LocalStreamStats> getObservableOfUpPacketLossRate();

    /**
     * The server this user's stream is sent to.
     */
    LPIpAddress getUpLinkServer();

    LPConstants.LPLinkType getLinkType();

    String getStreamId();
}
