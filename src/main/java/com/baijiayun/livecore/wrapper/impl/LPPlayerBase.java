/*
 * mediaModels is the state the subclasses share, and getChmUserMediaModel returns that same map. A
 * room media event updates the map first and only then calls onMediaChanged, so a subclass that
 * reads the map in that callback already sees the change. Cloud-video events pass straight to
 * onPlayCloudVideo. The three notify methods only write debug log lines. release ends both
 * subscriptions and then empties all three maps.
 */
package com.baijiayun.livecore.wrapper.impl;

import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPVideoSizeModel;
import com.baijiayun.livecore.models.broadcast.LPPlayCloudVideoModel;
import com.baijiayun.livecore.wrapper.LPPlayer;

import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The part of a player every engine shares: it keeps the media the room publishes (by media id),
 * the views they are shown in and the sizes of their videos, and hands the room's media and cloud
 * video changes to the engine's player.
 */
abstract class LPPlayerBase implements LPPlayer {

    final LPSDKContext sdkContext;
    final ConcurrentHashMap<String, LPVideoView> videoViews = new ConcurrentHashMap<>();
    final ConcurrentHashMap<String, LPMediaModel> mediaModels = new ConcurrentHashMap<>();
    final ConcurrentHashMap<String, LPVideoSizeModel> videoSizes = new ConcurrentHashMap<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    LPPlayerBase(LPSDKContext sdkContext) {
        this.sdkContext = sdkContext;
        disposables.add(sdkContext.getRoomServer().getObservableOfMedia().subscribe(media -> {
            String mediaId = media.getMediaId();
            // A media without an id is dropped: it is neither stored nor passed to onMediaChanged.
            if (mediaId == null) return;
            // Either flag on stores the model and replaces any earlier one with that id. With both
            // off the id is removed, for example when a user turns off both camera and mic.
            // onMediaChanged still runs in that case, so the subclass can stop playing.
            if (media.audioOn || media.videoOn) {
                mediaModels.put(mediaId, media);
            } else {
                mediaModels.remove(mediaId);
            }
            onMediaChanged(media);
        }));
        disposables.add(sdkContext.getGlobalVM().getObservableOfPlayCloudVideo().subscribe(this::onPlayCloudVideo));
    }

    abstract void onMediaChanged(LPMediaModel mediaModel);

    abstract void onPlayCloudVideo(LPPlayCloudVideoModel model);

    void notifyVideoPlay(String mediaId) {
        AliYunLogHelper.getInstance().addDebugLog("video playing " + mediaId);
    }

    void notifyFirstFrame(String mediaId) {
        AliYunLogHelper.getInstance().addDebugLog("first frame " + mediaId);
    }

    void notifyAudioAvailable(String mediaId) {
        AliYunLogHelper.getInstance().addDebugLog("audio available " + mediaId);
    }

    @Override
    public ConcurrentHashMap<String, LPMediaModel> getChmUserMediaModel() {
        return mediaModels;
    }

    @Override
    public void release() {
        // Disposing before clearing means later room events no longer refill the maps that are
        // emptied next.
        disposables.dispose();
        videoViews.clear();
        mediaModels.clear();
        videoSizes.clear();
    }
}
