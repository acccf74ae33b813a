/*
 * Manages playback of remote media for a live room over an RTC engine. It also plays RTMP pull
 * streams for cloud video (stream type 4) and a room-wide mixed stream under the id "-1". Each RTC
 * stream gets an LPRTCStreamModel that moves through a subscribe state machine: PUBLISHED, then
 * SUBSCRIBING or SUBSCRIBING_AUDIO, then SUBSCRIBED, then UNSUBSCRIBING, then back to PUBLISHED.
 * User requests that arrive mid-transition wait in the model's action queue. Engine callbacks such
 * as onSubscribeResult, the remote-available callbacks and handleUnsubscribeResult advance the
 * status and replay the queued action through processNextAction. Video size events pass through an
 * Rx subject to the main thread to size watermarks.
 */
package com.baijiayun.livecore.wrapper.impl;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.baijiayun.bjyrtcengine.BJYRtcEngine;
import com.baijiayun.bjyrtcengine.BJYRtmpEngine;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.iPlayer.SurfaceRenderView;
import com.baijiayun.bjyrtcengine.iPlayer.bjyMediaPlayer;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPLoginModel;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPVideoSizeModel;
import com.baijiayun.livecore.models.broadcast.LPPlayCloudVideoModel;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPMediaIdUtils;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.wrapper.model.LPAVMediaModel;
import com.baijiayun.livecore.wrapper.model.LPRTCDownStreamStatus;
import com.baijiayun.livecore.wrapper.model.LPRTCStreamModel;
import com.baijiayun.livecore.wrapper.model.LPRTCUserAction;
import com.baijiayun.livecore.wrapper.model.LPRtmpStreamModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

/**
 * RTC 播放器基类
 */
abstract class LPRTCPlayerBase extends LPPlayerBase {
    protected final String TAG = LPRTCPlayerBase.class.getSimpleName();
    private final int maxRetryCount = 5;
    /*---rtc引擎---*/
    BJYRtcEngine rtcEngine;
    /*---rtmp引擎---*/
    BJYRtmpEngine rtmpEngine;
    /**
     * 用户流缓存
     * userId_streamType    Or    userId
     */
    ConcurrentHashMap<String, LPRTCStreamModel> streamModels;
    /*---画布缓存---*/
    private ConcurrentHashMap<String, BJYRtcEngine.BJYVideoCanvas> renderCanvases;
    /*---用户流信息缓存---*/
    private ConcurrentHashMap<String, LPAVMediaModel> avMediaModels;
    /**
     * Filled only by updateVideoDefinition; getVideoDefinition returns null for any media id never
     * reported here.
     */
    private ConcurrentHashMap<String, Integer> videoDefinitions;
    /*---rtmp流缓存---*/
    private HashMap<String, LPRtmpStreamModel> rtmpStreamModels;

    /**
     * Size events from emitVideoSize are published here and consumed by subscribeVideoSizeChange;
     * release completes the subject.
     */
    private PublishSubject<LPVideoSizeModel> videoSizeSubject;
    private Disposable videoSizeSubscription;
    /**
     * Set by startMixStream and cleared by stopMixStream. While true, onMediaChanged stops handing
     * Media-source models to playMediaModel.
     */
    protected boolean mixStreamStarted;

    LPRTCPlayerBase(BJYRtcEngine engine, LPSDKContext sdkContext) {
        super(sdkContext);
        this.rtcEngine = engine;
        this.rtmpEngine = BJYRtmpEngine.getInstance(sdkContext.getContext());
        streamModels = new ConcurrentHashMap<>();
        renderCanvases = new ConcurrentHashMap<>();
        avMediaModels = new ConcurrentHashMap<>();
        videoDefinitions = new ConcurrentHashMap<>();
        rtmpStreamModels = new HashMap<>();
        videoSizeSubject = PublishSubject.create();
        // Subscribing in the constructor means size events emitted at any time after construction
        // reach applyVideoSize on the main thread.
        subscribeVideoSizeChange();
    }

    /**
     * Binds a subscribed stream's video to its LPVideoView and starts engine playback. It requires
     * a model to exist in streamModels, so it is only reached from subscribeVideo's SUBSCRIBED
     * branch.
     */
    private void renderRemoteVideo(String mediaId) {
        BJYRtcEngine.BJYVideoCanvas canvas;
        AliYunLogHelper.getInstance().addDebugLog("播放视频，成功......uid=" + mediaId);
        LPVideoView videoView = videoViews.get(mediaId);
        if (videoView == null) return;
        int webRTCType = sdkContext.getRoomInfo().webRTCType;
        // With webRTCType 3 a fresh canvas is created on every call and replaces the cached one.
        // Other types reuse the cached canvas, and type 2 always asks for a surface view.
        if (webRTCType == 3) {
            canvas = rtcEngine.createVideoCanvas(videoView.getPreferredViewType() == LPConstants.LPVideoViewType.SURFACE_VIEW);
            renderCanvases.put(mediaId, canvas);
        } else {
            if (!renderCanvases.containsKey(mediaId)) {
                boolean useSurfaceView = webRTCType == 2 ||
                        videoView.getPreferredViewType() == LPConstants.LPVideoViewType.SURFACE_VIEW;
                canvas = rtcEngine.createVideoCanvas(useSurfaceView);
                renderCanvases.put(mediaId, canvas);
            } else {
                canvas = renderCanvases.get(mediaId);
            }
        }
        // A canvas without a backing view cannot be rendered, so the stream is left unmarked and
        // no play notification is sent.
        if (canvas == null || canvas.getCanvas() == null) return;
        // Stream types 0 and 1 follow the view's aspect-ratio setting; every other type is always
        // fitted.
        if (getStreamType(mediaId) == 0 || getStreamType(mediaId) == 1) {
            if (videoView.getAspectRatio() == LPConstants.LPAspectRatio.Fit) {
                canvas.setRenderMode(BJYRtcCommon.BJYRtcRenderMode.BJYRtcRenderModeFit);
            } else {
                canvas.setRenderMode(BJYRtcCommon.BJYRtcRenderMode.BJYRtcRenderModeFill);
            }

        } else {
            canvas.setRenderMode(BJYRtcCommon.BJYRtcRenderMode.BJYRtcRenderModeFit);
        }

        videoView.setHolderView(canvas.getCanvas());
        rtcEngine.play(getStreamId(mediaId), canvas, getStreamType(mediaId));
        // Marking the model playing makes subscribeVideo's SUBSCRIBED branch skip re-rendering and
        // makes replay treat the stream as video.
        streamModels.get(mediaId).isVideoPlaying = true;
        notifyVideoPlay(mediaId);
    }


    /**
     * Returns true only when the player state lies strictly between UINT and STOPPING in enum
     * order, which is the only case where a close is issued. The caller uses a false result to
     * fall back to the RTC close path.
     */
    private boolean closeRtmpStream(String streamId) {
        if (rtmpEngine.getState(streamId).ordinal() > bjyMediaPlayer.PLAYER_STATE.UINT.ordinal()
                && rtmpEngine.getState(streamId).ordinal() < bjyMediaPlayer.PLAYER_STATE.STOPPING.ordinal()) {
            LPLogger.d(TAG, "playCloseRtmpStream......mediaId=" + streamId);
            // Recording the closed id lets retryMixStream tell whether the last RTMP close was the
            // mixed stream "-1".
            closeMediaId = streamId;
            rtmpEngine.playAVClose(streamId, getStreamType(streamId));
            rtmpStreamModels.remove(streamId);
            // Cleared here and set to true in playRtmpStream, so the global flag follows the most
            // recent RTMP open or close.
            LiveSDK.USE_IJK_PULL_STREAM = false;
            return true;
        }
        return false;
    }

    /**
     * Synchronized on this player, so concurrent offers to one queue do not interleave. PLAY_CLOSE
     * discards everything pending, because closing supersedes earlier requests. PLAY_VIDEO removes
     * a pending PLAY_AUDIO, because the video subscription also carries audio. No action is queued
     * twice. For example, a queue of [PLAY_AUDIO] given PLAY_VIDEO becomes [PLAY_VIDEO].
     */
    private synchronized void offerAction(Queue<LPRTCUserAction> actionQueue, LPRTCUserAction userAction) {
        if (userAction == null || actionQueue == null) return;
        if (userAction == LPRTCUserAction.PLAY_CLOSE) {
            actionQueue.clear();
            actionQueue.offer(userAction);
        } else if (userAction == LPRTCUserAction.PLAY_VIDEO) {
            LPLogger.d(TAG, "offerAction playVideo");
            actionQueue.remove(LPRTCUserAction.PLAY_AUDIO);
            if (!actionQueue.contains(userAction))
                actionQueue.offer(userAction);
        } else {
            if (!actionQueue.contains(userAction))
                actionQueue.offer(userAction);
        }
    }

    private void pauseRtmpStream(String mediaId) {
        // Used by handleFirstFrame to pause a cloud-video stream whose last known state was paused
        // once its first frame has shown.
        rtmpEngine.pause(mediaId);
    }

    /**
     * Constructed with no Looper argument, so it posts to the Looper of the thread that builds
     * this player.
     */
    private Handler handler = new Handler();

    /**
     * Runs on the main thread through subscribeVideoSizeChange.
     */
    private void applyVideoSize(LPVideoSizeModel size) throws Exception {
        String mediaId = buildMediaId(size.userId, size.sessionType);
        LPVideoView v = videoViews.get(mediaId);
        if (v == null && size.userId.contains("_")) { //可能是虚拟用户，直接更新真实用户videoView宽高
            mediaId = LPMediaIdUtils.getRealUserIdFromMediaId(size.userId);
            v = videoViews.get(mediaId);
        }
        // When no view is registered yet, the size is cached in videoSizes; applyWaterMark reads
        // that cache when the view is later attached.
        if (v != null) {
            v.resizeWaterMark(size.height, size.width);
        } else {
            videoSizes.put(mediaId, size);
        }
    }

    private void subscribeVideoSizeChange() {
        videoSizeSubscription = getObservableOfVideoSizeChange()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyVideoSize);
    }

    /**
     * Remembers the audio-only flag of the last startMixStream so retryMixStream can restart in
     * the same mode.
     */
    private boolean audioOnly;

    /**
     * Picks the CDN for the mix-stream URL modulo the CDN count; retryMixStream increments it to
     * rotate to the next domain.
     */
    private int cdnIndex = 0;
    /**
     * The view last passed to startMixStream; it is reused on retry and dropped on release.
     */
    private LPVideoView pendingView;

    /**
     * Acts only if the most recent RTMP close recorded in closeMediaId was the mixed stream. It
     * advances cdnIndex, closes "-1" and restarts with the saved view and audio-only flag, so each
     * call tries the next CDN in turn.
     */
    void retryMixStream() {

        if ("-1".equals(closeMediaId)) {
            cdnIndex++;
            closeRtmpStream("-1");
            startMixStream(pendingView, audioOnly);
        }
    }

    public String getMixStreamUrl() {
        List<LPLoginModel.LPNetworkCDN> cdns = new ArrayList<>();
        for (Map.Entry<String, LPLoginModel.LPNetworkCDN> lpNetworkCDNEntry : sdkContext.getMasterInfo().cdnDomains.entrySet()) {
            cdns.add(lpNetworkCDNEntry.getValue());
        }
        if (cdns.isEmpty()) return "";
        return "rtmp://"
                .concat(cdns.get(cdnIndex % cdns.size()).pull)
                .concat("/mgclient/")
                .concat(String.valueOf(sdkContext.getRoomInfo().roomId))
                .concat("-webrtc-mixstreams");
    }


    /**
     * Stores the server address as the stream info for the uid and moves the model to SUBSCRIBED.
     * If a close was queued while subscribing, it unsubscribes at once and enters UNSUBSCRIBING.
     * handleUnsubscribeResult then replays whatever follows in the queue.
     */
    void onSubscribeResult(String uid, int type, String serverAddress) {
        AliYunLogHelper.getInstance().addDebugLog("onSubscribeResult......uid=" + uid + "_" +
                type + " serverAddress:" + serverAddress);
        LPAVMediaModel avModel = new LPAVMediaModel();
        avModel.tag = serverAddress;
        avModel.userIpAddr = serverAddress;
        avModel.playUrl = serverAddress;
        // Keyed by the raw uid rather than the built media id; this is the map that
        // getChmUserStream exposes.
        avMediaModels.put(uid, avModel);
        String mediaId = buildMediaId(uid, type);
        //在lp播放流队列中查找流对象
        LPRTCStreamModel streamModel = streamModels.get(mediaId);
        if (streamModel == null) return;
        streamModel.status = LPRTCDownStreamStatus.SUBSCRIBED;
        if (streamModel.actionQueue.peek() == LPRTCUserAction.PLAY_CLOSE) {
            streamModel.actionQueue.poll();
            rtcEngine.unsubscribe(uid, type);
            streamModel.status = LPRTCDownStreamStatus.UNSUBSCRIBING;
        }
    }

    void onUnPublishResult(int type, String uid) {
        unpublishStream(uid, type);
    }

    /**
     * 通知业务层全局对象更新轨道发布事件
     *
     * @param streamId 业务层用户
     */
    void notifyMediaPublish(String streamId) {
        LPLogger.d(TAG, "notifyMediaPublish " + streamId);
        // Looked up by the given id as is; ids not present in mediaModels are ignored.
        LPMediaModel model = mediaModels.get(streamId);
        if (model == null) return;
        sdkContext.getMediaVM().getMediaPublishSubject().onNext(buildPublishedModel(model));
    }

    /**
     * Cloud video uses the fixed media id "fromId_4". A stop message coming from the broadcast
     * cache is ignored. Any other stop marks the media off and removes it. Any other status marks
     * it on, and the model is then pushed to the play-cloud-video subject.
     */
    private void notifyPlayCloudVideoReceived(LPPlayCloudVideoModel model) {
        LPLogger.d(TAG, "notifyPlayCloudVideoReceived..." + model.toString());
        String mediaId = model.fromId + "_4";
        LPMediaModel mediaModel = mediaModels.get(mediaId);
        if (mediaModel != null) {
            if (model.status == 0) {
                if (model.isFromBroadcastCache) {
                    return;
                }
                mediaModel.videoOn = false;
                mediaModel.audioOn = false;
                mediaModels.remove(mediaId);
            } else {
                mediaModel.videoOn = true;
                mediaModel.audioOn = true;
            }
            sdkContext.getMediaVM().getPlayCloudVideoPublishSubject().onNext(mediaModel);
        }
    }

    void onRemoteVideoAvailable(String uid, int type) {
        handleRemoteVideoAvailable(uid, type);
    }

    /**
     * Records that the publisher has video. A PLAY_VIDEO at the head of the queue is consumed and
     * the view is bound through subscribeVideo; the model is SUBSCRIBED by then when the
     * subscription has completed. Any other head action is run through processNextAction.
     */
    void handleRemoteVideoAvailable(String uid, int type) {
        AliYunLogHelper.getInstance().addDebugLog("onRemoteVideoAvailable......uid=" + uid + "_" + type);
        String mediaId = buildMediaId(uid, type);
        LPRTCStreamModel streamModel = streamModels.get(mediaId);
        if (streamModel == null) return;
        streamModel.publisherVideoAvailable = true;
        LPRTCUserAction action = streamModel.actionQueue.peek();
        LPLogger.d("onRemoteVideoAvailable......action=" + action);
        if (action == LPRTCUserAction.PLAY_VIDEO) {
            streamModel.actionQueue.poll();
            subscribeVideo(mediaId, videoViews.get(mediaId));
        } else {
            processNextAction(mediaId);
        }
    }

    void onRemoteAudioAvailable(String uid, int type) {
        AliYunLogHelper.getInstance().addDebugLog("onRemoteAudioAvailable......uid=" + uid + "_" + type);
        String mediaId = buildMediaId(uid, type);
        LPRTCStreamModel streamModel = streamModels.get(mediaId);
        if (streamModel == null) return;
        // Sets the audio-available flag before notifying, so listeners that query
        // isRemoteAudioAvailable see true.
        streamModel.publisherAudioAvailable = true;
        notifyAudioAvailable(mediaId);
        processNextAction(mediaId);
    }

    void onPublishResult(int type, String uid) {
        markPublished(uid, type);
    }

    /**
     * Creates a model if none exists, so a stream published before any play request is registered
     * as PUBLISHED. Any action queued before the publish, such as a PLAY_AUDIO from playAudio, is
     * then replayed.
     */
    void markPublished(String uid, int type) {
        AliYunLogHelper.getInstance().addDebugLog("onPublishResult......uid=" + uid + "_" + type);
        String mediaId = buildMediaId(uid, type);
        LPRTCStreamModel streamModel = streamModels.get(mediaId);
        if (streamModel == null) {
            streamModel = new LPRTCStreamModel();
        }
        streamModel.status = LPRTCDownStreamStatus.PUBLISHED;
        streamModels.put(mediaId, streamModel);
        processNextAction(buildMediaId(uid, type));
    }

    void updateVideoDefinition(String mediaId, int definition) {
        videoDefinitions.put(mediaId, definition);
    }

    void handleUnsubscribeResult(String uid, int type) {
        AliYunLogHelper.getInstance().addDebugLog("onUnsubscribeResult......uid=" + uid + "_" + type);
        String mediaId = buildMediaId(uid, type);
        LPRTCStreamModel streamModel = streamModels.get(mediaId);
        if (streamModel == null) return;
        // Only UNSUBSCRIBING returns to PUBLISHED, which lets a queued PLAY_VIDEO or PLAY_AUDIO
        // subscribe again. Other states are left untouched.
        switch (streamModel.status) {
            case UNSUBSCRIBING:
                streamModel.status = LPRTCDownStreamStatus.PUBLISHED;
                break;
        }
        // The canvas is disposed on every unsubscribe, so the next renderRemoteVideo creates a new
        // one.
        BJYRtcEngine.BJYVideoCanvas canvas = renderCanvases.remove(mediaId);
        if (canvas != null) canvas.dispose();
        processNextAction(mediaId);
    }

    void handleFirstFrame(String uid, int type) {
        // The mixed stream is notified under its own id because buildMediaId would turn the
        // trailing "1" of "-1" into "0".
        if ("-1".equals(uid)) {
            notifyFirstFrame("-1");
        }
        String streamId = buildMediaId(uid, type);
        notifyFirstFrame(streamId);
        // For cloud video, the playback position is restored once frames flow. A stored paused
        // state (status 2) pauses after a 2000 ms delay. A stored playing state (status 1) seeks
        // to currentTime seconds times 1000; for example, 30 s seeks to 30000 ms.
        if (getStreamType(streamId) == 4) {
            LPRtmpStreamModel rtmpStreamModel = rtmpStreamModels.get(streamId);
            if (rtmpStreamModel != null) {
                if (rtmpStreamModel.status == 2) { // 延迟2秒暂停播放
                    handler.postDelayed(() -> pauseRtmpStream(streamId), 2000);
                }
                if (rtmpStreamModel.status == 1) {
                    int sec = rtmpStreamModel.currentTime;
                    if (sec > 0) rtmpEngine.seekTo(streamId, sec * 1000);
                }
            }
        }
    }

    void onFirstFrameAvailable(String uid, int type) {
        handleFirstFrame(uid, type);
    }


    /**
     * 播放视频
     */
    @Override
    public void playVideo(String mediaId, LPVideoView videoView, LPConstants.VideoDefinition definition) {
        // The requested definition is ignored; playback uses whatever the engine delivers.
        playVideo(mediaId, videoView);
    }

    @Override
    void onMediaChanged(LPMediaModel mediaModel) {
        // Media-source models are played directly unless the mixed stream is running, in which
        // case the mixed stream already carries them.
        if (mediaModel.getMediaSourceType() == LPConstants.MediaSourceType.Media && !mixStreamStarted) {
            playMediaModel(mediaModel);
        }
        // Subclasses filter which models are announced. A model with either track on goes through
        // notifyMediaPublish, which needs it in mediaModels. A model with both tracks off is
        // announced directly.
        if (!shouldHandleMedia(mediaModel)) return;
        if (mediaModel.videoOn || mediaModel.audioOn) {
            notifyMediaPublish(mediaModel.getMediaId());
        } else {
            sdkContext.getMediaVM().getMediaPublishSubject().onNext(buildPublishedModel(mediaModel));
        }
    }

    protected abstract void playMediaModel(LPMediaModel mediaModel);

    abstract LPMediaModel buildPublishedModel(LPMediaModel mediaModel);

    abstract boolean shouldHandleMedia(LPMediaModel mediaModel);

    @Override
    public void playVideo(String mediaId, LPVideoView videoView) {
        // "-1" denotes the mixed RTMP stream rather than an RTC user stream.
        if (mediaId.equals("-1")) {
            startMixStream(videoView, false);
        } else {
            subscribeVideo(mediaId, videoView);
        }
    }

    @Override
    public void playAudio(String mediaId) {
        if (rtcEngine == null) return;
        if (mediaId.equals("-1")) {
            startMixStream(null, true);
            return;
        }
        // A cloud-video stream (type 4) with a stored URL and a playing or paused state is
        // reopened as audio-only RTMP at its stored time and rate, bypassing RTC.
        if (getStreamType(mediaId) == 4) { // rtmp拉流的 audio回来 ，重新播放
            LPRtmpStreamModel rtmpModel = rtmpStreamModels.get(mediaId);
            if (rtmpModel != null && !TextUtils.isEmpty(rtmpModel.url)) {
                int status = rtmpModel.status;
                if (status == 1 || status == 2) { // 如果播放状态为播放/暂停，则直接播放流
                    playRtmpStream(mediaId, rtmpModel.url, true, rtmpModel.currentTime, rtmpModel.rate, null);
                    return;
                }
            }
        }
        LPRTCStreamModel streamModel = streamModels.get(mediaId);
        // With no model yet, the request is only queued; markPublished replays it once the stream
        // is published.
        if (streamModel == null) {
            streamModel = new LPRTCStreamModel();
            offerAction(streamModel.actionQueue, LPRTCUserAction.PLAY_AUDIO);
            streamModels.put(mediaId, streamModel);
            return;
        }
        AliYunLogHelper.getInstance().addDebugLog("播放音频，开始......uid=" + mediaId + "sta=" + streamModel.status);
        // PUBLISHED subscribes to audio only. An in-flight subscription clears its pending
        // actions, because it already delivers audio. UNSUBSCRIBING queues the request until
        // handleUnsubscribeResult. States not listed, such as SUBSCRIBED, do nothing.
        switch (streamModel.status) {
            case PUBLISHED:
                rtcEngine.subscribe(getStreamId(mediaId), true, false, getStreamType(mediaId));
                streamModel.isAudioPlaying = true;
                streamModel.status = LPRTCDownStreamStatus.SUBSCRIBING_AUDIO;
                break;
            case SUBSCRIBING:
            case SUBSCRIBING_AUDIO:
                streamModel.actionQueue.clear();
                break;
            case UNSUBSCRIBING:
                offerAction(streamModel.actionQueue, LPRTCUserAction.PLAY_AUDIO);
                break;
        }
    }

    @Override
    public void playAVClose(String mediaId) {
        if (mediaId.equals("-1")) {
            stopMixStream();
        } else {
            closeVideo(mediaId);
        }
    }

    /**
     * The flag is cleared whether or not closeRtmpStream actually closed the player.
     */
    private void stopMixStream() {
        closeRtmpStream("-1");
        mixStreamStarted = false;
    }

    /**
     * Compared only against "-1" in retryMixStream.
     */
    private String closeMediaId;

    /**
     * The type is the integer after the first underscore, or 0 when there is none. For example,
     * "1000_3" gives 3. A non-numeric suffix makes Integer.parseInt throw NumberFormatException.
     */
    int getStreamType(String mediaId) {
        return mediaId.contains("_") ? Integer.parseInt(mediaId.substring(mediaId.indexOf("_") + 1)) : 0;
    }

    /**
     * Reverses buildMediaId to get the engine stream id. The suffix is dropped, and for types 1
     * and 3 the last character becomes "1". For example, "1000_1" gives "1001", while "1000_2"
     * gives "1000".
     */
    String getStreamId(String mediaId) {
        int streamType = getStreamType(mediaId);
        if (mediaId.contains("_")) {
            mediaId = mediaId.substring(0, mediaId.indexOf("_"));
        }
        if (streamType != 1 && streamType != 3) {
            return mediaId;
        }
        return mediaId.substring(0, mediaId.length() - 1).concat("1");
    }

    /**
     * Normalises a uid to the media-id key. An empty uid gives "". An id that already has an
     * underscore is kept. A trailing "1" becomes "0", and a non-zero type is appended. For
     * example, ("1001", 3) gives "1000_3", and ("1001", 0) gives "1000".
     */
    String buildMediaId(String uid, int type) {
        if (TextUtils.isEmpty(uid)) {
            return "";
        }
        if (uid.contains("_")) {
            return uid;
        }
        if (uid.endsWith("1")) {
            uid = uid.substring(0, uid.length() - 1).concat("0");
        }
        return type != 0 ? uid.concat("_").concat(String.valueOf(type)) : uid;
    }

    protected final void closeVideo(String mediaId) {

        // A cloud-video stream that closeRtmpStream actually closes needs no RTC handling;
        // otherwise the RTC path below runs.
        if (getStreamType(mediaId) == 4 && rtmpStreamModels.get(mediaId) != null) {
            if (closeRtmpStream(mediaId)) {
                return;
            }
        }
        if (rtcEngine == null) return;

        LPMediaModel mediaModel = mediaModels.get(mediaId);
        // When the current as-camera user can replace this main-camera user, closing this media
        // also closes the as-camera media that subscribeVideo substituted for it.
        if (mediaModel != null && mediaModel.user != null && sdkContext.getSpeakQueueVM().hasAsCameraUser() && mediaModel.getMediaSourceType() == LPConstants.MediaSourceType.MainCamera && sdkContext.getSpeakQueueVM().getAsCameraModel().getUser().canReplaceOtherUser(mediaModel.user)) {
            playAVClose(sdkContext.getSpeakQueueVM().getAsCameraModel().getMediaId());
        }

        LPRTCStreamModel streamModel = streamModels.get(mediaId);
        if (streamModel == null) return;
        AliYunLogHelper.getInstance().addDebugLog("关闭视频...uid=" + mediaId + " stat:" + streamModel.status.name());
        // UNPUBLISHED and the two subscribing states fall through after queuing PLAY_CLOSE, so
        // they also clear the playing flags. The queued close is acted on by onSubscribeResult or
        // processNextAction. SUBSCRIBED unsubscribes immediately and waits for
        // handleUnsubscribeResult.
        switch (streamModel.status) {
            case UNPUBLISHED:
            case SUBSCRIBING:
            case SUBSCRIBING_AUDIO:
                offerAction(streamModel.actionQueue, LPRTCUserAction.PLAY_CLOSE);
            case PUBLISHED:
                streamModel.isVideoPlaying = false;
                streamModel.isAudioPlaying = false;
                break;
            case SUBSCRIBED:
                rtcEngine.unsubscribe(getStreamId(mediaId), getStreamType(mediaId));
                streamModel.isVideoPlaying = false;
                streamModel.isAudioPlaying = false;
                streamModel.status = LPRTCDownStreamStatus.UNSUBSCRIBING;
                break;
        }
    }


    /**
     * Takes one action from the head of the queue and reissues it through the public entry points,
     * which may queue further actions depending on the current status. A model must exist for the
     * media id.
     */
    protected void processNextAction(String mediaId) {
        LPRTCUserAction nextAction = streamModels.get(mediaId).actionQueue.poll();
        if (nextAction == null) return;
        switch (nextAction) {
            case PLAY_AUDIO:
                playAudio(mediaId);
                break;
            case PLAY_VIDEO:
                playVideo(mediaId, videoViews.get(mediaId));
                break;
            case PLAY_CLOSE:
                playAVClose(mediaId);
                break;
        }
    }

    void emitVideoSize(String mediaId, int sessionType, int width, int height) {
        if (TextUtils.isEmpty(mediaId)) return;
        // The model is built with String.valueOf(mediaId), so the userId seen by applyVideoSize is
        // the given media id.
        videoSizeSubject.onNext(new LPVideoSizeModel(String.valueOf(mediaId), sessionType, width, height));
    }

    @Override
    public Flowable<LPConstants.LPLinkType> getObservableOfLinkType() {
        return Flowable.empty();
    }

    @Override
    public Map<Object, Object> getStreamInfo(int streamType) {
        return new HashMap<>();
    }

    @Override
    public LPConstants.VideoDefinition getVideoDefinition(String mediaId) {
        Integer definition = videoDefinitions.get(mediaId);
        if (definition == null) {
            return null;
        }
        return LPConstants.VideoDefinition.from(definition);
    }

    @Override
    public void setWebrtcEngine(BJYRtcEngine engine) {
        this.rtcEngine = engine;
        if (rtcEngine == null) {
            leaveRoom();
        }
    }

    @Override
    public boolean setLinkType(LPConstants.LPLinkType lpLinkType) {
        return false;
    }

    @Override
    public boolean setLinkTypeTcpWithCdn(String cdnPlayLInk) {
        return false;
    }

    @Override
    public void leaveRoom() {
        for (BJYRtcEngine.BJYVideoCanvas canvas : renderCanvases.values()) {
            canvas.dispose();
        }
        renderCanvases.clear();
        streamModels.clear();
    }

    @Override
    public ConcurrentHashMap<String, LPAVMediaModel> getChmUserStream() {
        return avMediaModels;
    }

    @Override
    public LPConstants.LPLinkType getLinkType() {
        return LPConstants.LPLinkType.UDP;
    }

    @Override
    public boolean switchUdpDownLinkServer() {
        return false;
    }

    @Override
    public Observable<LPVideoSizeModel> getObservableOfVideoSizeChange() {
        // distinct drops any size event equal, by the model's own equality, to one already emitted
        // during this subject's life.
        return videoSizeSubject.distinct();
    }

    @Override
    public void replay(String mediaId) {
        // With an empty media id and a non-null view map, it returns before reading the id.
        if (videoViews != null && TextUtils.isEmpty(mediaId)) return;
        if (mediaId.equals("-1")) return;
        // Audio is replayed only when video is not playing, no PLAY_VIDEO is pending and the media
        // has no video on with a registered view; every other case replays video. The view is read
        // before playAVClose so the same view is reused.
        if (!isVideoPlaying(mediaId) && !(streamModels.containsKey(mediaId) && streamModels.get(mediaId).actionQueue.peek() == LPRTCUserAction.PLAY_VIDEO)
                && !(mediaModels.containsKey(mediaId) && mediaModels.get(mediaId).videoOn && videoViews.containsKey(mediaId))) {
            playAVClose(mediaId);
            playAudio(mediaId);
        } else {
            LPVideoView videoView = videoViews.get(mediaId);
            playAVClose(mediaId);
            playVideo(mediaId, videoView);
        }
    }

    /**
     * An unsubscribe is sent only for streams this player tracks. The model is then removed and
     * the canvas disposed, so a later publish starts from a fresh PUBLISHED model.
     */
    void unpublishStream(String streamId, int type) {
        AliYunLogHelper.getInstance().addDebugLog("onUnPublishResult......uid=" + streamId + "_" + type);
        String mediaId = buildMediaId(streamId, type);
        if (streamModels.containsKey(mediaId))
            rtcEngine.unsubscribe(streamId, type);
        streamModels.remove(mediaId);
        BJYRtcEngine.BJYVideoCanvas canvas = renderCanvases.remove(mediaId);
        if (canvas != null) canvas.dispose();
    }

    /**
     * @param streamType 画质
     */
    @Override
    public int setRemoteVideoStreamType(String mediaId,
                                        BJYRtcCommon.DualStreamType streamType) {
        // Returns -1 when no engine is set; otherwise the engine's result for the derived stream
        // id and type.
        if (rtcEngine == null) return -1;
        String streamId = getStreamId(mediaId);
        return rtcEngine.setRemoteVideoStreamType(streamId, getStreamType(mediaId), streamType);
    }

    @Override
    public void mute() {
        if (rtcEngine != null) {
            rtcEngine.muteAllRemoteAudio(true);
        }
    }

    @Override
    public void unMute() {
        if (rtcEngine != null) {
            rtcEngine.muteAllRemoteAudio(false);
        }
    }

    @Override
    public void enableSpeakerPhone(boolean enable) {
        if (rtcEngine != null) {
            rtcEngine.enableSpeakerphone(enable);
        }
    }

    @Override
    public boolean isRemoteAudioAvailable(String mediaId) {
        return streamModels.containsKey(mediaId) && streamModels.get(mediaId).publisherAudioAvailable;
    }

    @Override
    public boolean isRemoteVideoAvailable(String mediaId) {
        return streamModels.containsKey(mediaId) && streamModels.get(mediaId).publisherVideoAvailable;
    }

    @Override
    public boolean isVideoPlaying(String mediaId) {
        return streamModels.containsKey(mediaId) && streamModels.get(mediaId).isVideoPlaying;
    }

    @Override
    public void changeVideoDefinition(String mediaId, LPConstants.VideoDefinition definition) {
    }

    /**
     * 云端插播
     *
     * @param model
     */
    @Override
    void onPlayCloudVideo(LPPlayCloudVideoModel model) {
        // Every message is handled against the previously stored state, and the incoming message
        // then replaces it below. When there is no previous state, any non-stop message is
        // forwarded through notifyPlayCloudVideoReceived.
        String mediaId = model.fromId + "_4";
        LPRtmpStreamModel rtmpStreamModel = rtmpStreamModels.get(mediaId);
        AliYunLogHelper.getInstance().addDebugLog("云端插播..." + model.toString());
        if (rtmpStreamModel != null) {
            switch (model.status) {
                case 0:// 停止播放
                    closeRtmpStream(mediaId);
                    notifyPlayCloudVideoReceived(model);
                    break;
                case 1:// 帧定位播放
                    // When the previous state was paused, a new URL closes the old stream and
                    // re-announces the media. The same URL seeks when currentTime is positive,
                    // applies a changed rate and resumes.
                    if (rtmpStreamModel.status == 2) {
                        if (!rtmpStreamModel.url.equals(model.getUrl())) {
                            closeRtmpStream(mediaId);
                            notifyPlayCloudVideoReceived(model);
                        } else {
                            int sec = model.currentTime;
                            if (sec > 0)
                                rtmpEngine.seekTo(mediaId, sec * 1000);
                            float rate = rtmpStreamModel.rate;
                            float playbackRate = model.playbackRate;
                            if (rate != playbackRate) {
                                rtmpEngine.setSpeed(mediaId, playbackRate);
                            }
                            rtmpEngine.resume(mediaId);

                        }
                    } else if (rtmpStreamModel.status == 1) {
                        //判断rtmpEngine当前状态,若为初始状态,则重新通知播放云端插播流
                        if (rtmpEngine.getState(mediaId) == bjyMediaPlayer.PLAYER_STATE.UINT) {
                            notifyPlayCloudVideoReceived(model);
                        } else if (!rtmpStreamModel.url.equals(model.getUrl())) {
                            closeRtmpStream(mediaId);
                            notifyPlayCloudVideoReceived(model);
                        } else {
                            // Resynchronises only on a drift of more than 5000 ms. For example, a
                            // position of 12000 ms against currentTime 10 (10000 ms) is 2000 ms
                            // off, so no seek happens.
                            long offset = Math.abs(rtmpEngine.getCurrentPosition(mediaId) - model.currentTime * 1000);
                            if (offset > 5000)
                                rtmpEngine.seekTo(mediaId, model.currentTime * 1000);
                            float rate = rtmpStreamModel.rate;
                            float playbackRate = model.playbackRate;
                            if (rate != playbackRate) {
                                rtmpEngine.setSpeed(mediaId, playbackRate);
                            }
                        }

                    } else {
                        notifyPlayCloudVideoReceived(model);
                    }
                    break;
                case 2: // 暂停播放
                    // An engine player still at UINT has never opened, so the media is
                    // re-announced instead of being paused.
                    if (rtmpEngine.getState(mediaId) == bjyMediaPlayer.PLAYER_STATE.UINT) {
                        //当前为初始状态,重新通知播放云端插播流
                        notifyPlayCloudVideoReceived(model);
                    } else {
                        rtmpEngine.pause(mediaId);
                    }
                    break;
            }
        } else {
            if (model.status != 0)
                notifyPlayCloudVideoReceived(model);
        }
        // Stored even after a stop, so later messages for this id are compared against the stop
        // state.
        LPRtmpStreamModel streamModel = new LPRtmpStreamModel(model);
        rtmpStreamModels.put(mediaId, streamModel);
    }

    /**
     * A view gets a new SurfaceRenderView as its holder, and display mode 1 is used only when mix
     * streaming is supported and the view's mix-mode aspect ratio is Fill. With neither audio-only
     * nor a surface holder, playAV is not called, although speed and the global flag are still
     * set.
     */
    private void playRtmpStream(String streamId, String url, boolean audioOnly, int sec, float rate, LPVideoView videoView) {
        AliYunLogHelper.getInstance().addDebugLog("播放rtmp流,地址链接：" + url + ",mediaId=" + streamId + ", startTime=" + sec + ", audioOnly=" + audioOnly);
        if (videoView != null) {
            videoView.setHolderView(new SurfaceRenderView(sdkContext.getContext()));
            videoView.setZOrderMediaOverlay(false);

            int renderMode = 0;
            if (sdkContext.getSpeakQueueVM().isSupportMixStreaming() && videoView.getMixModeAspectRatio() == LPConstants.LPAspectRatio.Fill) {
                renderMode = 1;
            }
            rtmpEngine.setDisplayMode(renderMode);
        }
        if (audioOnly) {
            rtmpEngine.playAV(streamId, url, true, false, null, getStreamType(streamId));
        } else if (videoView != null && videoView.holderView instanceof SurfaceRenderView) {
            rtmpEngine.playAV(streamId, url, true, true, ((SurfaceRenderView) videoView.holderView), getStreamType(streamId));
        }
        rtmpEngine.setSpeed(streamId, rate);
        LiveSDK.USE_IJK_PULL_STREAM = true;
    }

    private void playRtmpStreamDefault(String streamId, String url, boolean audioOnly, LPVideoView videoView) {
        // Starts from time 0 at normal speed, as used for the mixed stream.
        playRtmpStream(streamId, url, audioOnly, 0, 1f, videoView);
    }

    private void startMixStream(LPVideoView videoView, boolean audioOnly) {
        // The URL is built twice, so cdnIndex and the CDN list are read twice.
        if (TextUtils.isEmpty(getMixStreamUrl())) return;
        playRtmpStreamDefault("-1", getMixStreamUrl(), audioOnly, videoView);
        // The view and mode are saved only after playback is requested, for retryMixStream and
        // release.
        pendingView = videoView;
        this.audioOnly = audioOnly;
        mixStreamStarted = true;
    }

    void subscribeVideo(String mediaId, LPVideoView videoView) {
        // Video is not subscribed at all while the current user has a replaceUserNumber set.
        if (!TextUtils.isEmpty(sdkContext.getCurrentUser().replaceUserNumber)) {
            return;
        }
        if (videoView == null) return;
        // A cloud-video stream with a stored URL and a playing or paused state is reopened as RTMP
        // video into this view at its stored time and rate.
        if (getStreamType(mediaId) == 4) { // 播放rtmp拉流的video 回来,重新播放
            LPRtmpStreamModel rtmpModel = rtmpStreamModels.get(mediaId);
            if (rtmpModel != null && !TextUtils.isEmpty(rtmpModel.url)) {
                int status = rtmpModel.status; //如果播放状态为播放/暂停,直接播放
                if (status == 1 || status == 2) {
                    playRtmpStream(mediaId, rtmpModel.url, false, rtmpModel.currentTime, rtmpModel.rate, videoView);
                    return;
                }
            }
        }
        if (rtcEngine == null) return;

        LPMediaModel mediaModel = mediaModels.get(mediaId);
        // When the as-camera user may replace this main-camera user, both streams are closed
        // first. Then this user's audio is played, and the as-camera media's video is shown in the
        // requested view instead.
        if (mediaModel != null && mediaModel.user != null && sdkContext.getSpeakQueueVM().hasAsCameraUser() && mediaModel.getMediaSourceType() == LPConstants.MediaSourceType.MainCamera && sdkContext.getSpeakQueueVM().getAsCameraModel().getUser().canReplaceOtherUser(mediaModel.user)) {

            playAVClose(mediaId);
            playAVClose(sdkContext.getSpeakQueueVM().getAsCameraModel().getMediaId());
            playAudio(mediaId);
            playVideo(sdkContext.getSpeakQueueVM().getAsCameraModel().getMediaId(), videoView);
            AliYunLogHelper.getInstance().addDebugLog("播放外接设备视频，开始......uid=" + mediaId);
            return;
        }

        applyWaterMark(mediaId, videoView);

        //加入播放列表
        videoViews.put(mediaId, videoView);
        LPRTCStreamModel streamModel = streamModels.get(mediaId);
        if (streamModel == null) {
            streamModel = new LPRTCStreamModel();
            offerAction(streamModel.actionQueue, LPRTCUserAction.PLAY_VIDEO);
            streamModels.put(mediaId, streamModel);
            return;
        }
        AliYunLogHelper.getInstance().addDebugLog("播放视频，开始......uid=" + mediaId + " stat=" + streamModel.status.name());
        // PUBLISHED subscribes to audio and video and queues PLAY_VIDEO for
        // handleRemoteVideoAvailable. SUBSCRIBING_AUDIO queues a close and then video, because
        // offerAction clears on close, giving [PLAY_CLOSE, PLAY_VIDEO]. The audio subscription is
        // then torn down by onSubscribeResult and rebuilt with video after the unsubscribe result.
        // SUBSCRIBED renders at once if video is available and not yet playing.
        switch (streamModel.status) {
            case PUBLISHED:
                rtcEngine.subscribe(getStreamId(mediaId), true, true, getStreamType(mediaId));
                streamModel.status = LPRTCDownStreamStatus.SUBSCRIBING;
                offerAction(streamModel.actionQueue, LPRTCUserAction.PLAY_VIDEO);
                break;
            case SUBSCRIBING:
            case UNSUBSCRIBING:
                streamModel.actionQueue.clear();
                offerAction(streamModel.actionQueue, LPRTCUserAction.PLAY_VIDEO);
                break;
            case SUBSCRIBING_AUDIO:
                offerAction(streamModel.actionQueue, LPRTCUserAction.PLAY_CLOSE);
                offerAction(streamModel.actionQueue, LPRTCUserAction.PLAY_VIDEO);
                break;
            case SUBSCRIBED:
                if (streamModel.publisherVideoAvailable && !streamModel.isVideoPlaying) {
                    renderRemoteVideo(mediaId);
                } else {
                    offerAction(streamModel.actionQueue, LPRTCUserAction.PLAY_VIDEO);
                }
                break;
        }
    }

    private void applyWaterMark(String mediaId, LPVideoView videoView) {
        // Only main and external camera streams get a watermark. It is skipped while mix mode is
        // on, and it is resized from any size cached earlier by applyVideoSize.
        LPConstants.MediaSourceType type = LPMediaIdUtils.getMediaSourceType(mediaId);
        if (type == LPConstants.MediaSourceType.MainCamera
                || type == LPConstants.MediaSourceType.ExtCamera) {
            //水印初始化
            if (!sdkContext.getSpeakQueueVM().isMixModeOn()) {
                videoView.setWaterMark(sdkContext.getPartnerConfig().waterMark);
            }
            // 按缓存的视频宽高调整水印
            if (videoSizes.containsKey(mediaId)) {
                LPVideoSizeModel videoSize = videoSizes.get(mediaId);
                if (videoSize != null) {
                    videoView.resizeWaterMark(videoSize.height, videoSize.width);
                }
            }

            // The presenter parameter may hold either the full media id or the bare user id, so
            // both forms are compared.
            String realUserId = LPMediaIdUtils.getMediaIdFromFakeUserId(mediaId);
            if (realUserId.contains("_")) {
                realUserId = realUserId.substring(0, realUserId.indexOf("_"));
            }
            // 设定是否始终显示
            if (TextUtils.equals(sdkContext.getGlobalVM().getSubjectObjectOfPresenter().getParameter(), mediaId) || TextUtils.equals(sdkContext.getGlobalVM().getSubjectObjectOfPresenter().getParameter(), realUserId)) { // 主讲始终显示水印
                videoView.setWaterMarkVisibility(View.VISIBLE);
            } else {
                videoView.setWaterMarkVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void release() {
        super.release();
        // Completing the subject ends the size subscription before it is disposed. After release,
        // rtcEngine is null, so the RTC entry points that check it return early.
        videoSizeSubject.onComplete();
        LPRxUtils.dispose(videoSizeSubscription);
        streamModels.clear();
        rtmpStreamModels.clear();
        for (BJYRtcEngine.BJYVideoCanvas canvas : renderCanvases.values()) {
            canvas.dispose();
        }
        renderCanvases.clear();
        rtcEngine = null;
        pendingView = null;
    }
}
