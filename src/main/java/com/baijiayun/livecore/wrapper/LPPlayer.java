package com.baijiayun.livecore.wrapper;

import com.baijiayun.bjyrtcengine.BJYRtcEngine;
import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPVideoSizeModel;
import com.baijiayun.livecore.wrapper.impl.LPVideoView;
import com.baijiayun.livecore.wrapper.model.LPAVMediaModel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Flowable;
import io.reactivex.Observable;

/** Plays the other users' media: a media id is a user id, or a user id, "_" and a stream type. */
public interface LPPlayer {

    void playVideo(String mediaId, LPVideoView videoView);

    void playVideo(String mediaId, LPVideoView videoView, LPConstants.VideoDefinition definition);

    void playAudio(String mediaId);

    /**
     * Stops both audio and video of that media id.
     */
    void playAVClose(String mediaId);

    void replay(String mediaId);

    boolean isVideoPlaying(String mediaId);

    boolean isRemoteAudioAvailable(String mediaId);

    boolean isRemoteVideoAvailable(String mediaId);

    LPConstants.VideoDefinition getVideoDefinition(String mediaId);

    void changeVideoDefinition(String mediaId, LPConstants.VideoDefinition definition);

    /**
     * Picks which of a dual stream's two streams is received for that media id.
     */
    int setRemoteVideoStreamType(String mediaId, BJYRtcCommon.DualStreamType streamType);

    void mute();

    void unMute();

    void enableSpeakerPhone(boolean enable);

    /** The streams played, by media id, with the servers they come from. */
    ConcurrentHashMap<String, LPAVMediaModel> getChmUserStream();

    /** The media the room has published, by media id. */
    ConcurrentHashMap<String, LPMediaModel> getChmUserMediaModel();

    /**
     * streamType selects the kind of stream the information is about.
     */
    Map<Object, Object> getStreamInfo(int streamType);

    LPConstants.LPLinkType getLinkType();

    boolean setLinkType(LPConstants.LPLinkType linkType);

    /**
     * Switches to TCP playback from the given CDN link. The return tells whether the switch was
     * made.
     */
    boolean setLinkTypeTcpWithCdn(String cdnPlayLink);

    boolean switchUdpDownLinkServer();

    /**
     * Emits the link type each time it changes.
     */
    Flowable<LPConstants.LPLinkType> getObservableOfLinkType();

    Observable<LPVideoSizeModel> getObservableOfVideoSizeChange();

    /** The receive statistics of the played streams. */
    Observable<List<BJYRtcEventObserver.RemoteStreamStats>> getObservableOfDownLinkLossRate();

    /**
     * Replaces the engine this player drives.
     */
    void setWebrtcEngine(BJYRtcEngine engine);

    void leaveRoom();

    void release();
}
