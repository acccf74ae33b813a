/*
 * Bridges the engine-neutral adapter API onto one RtcEngineManager instance. initEngine must run
 * first: it gets the manager, registers the SDK event handler and applies the initial encoder
 * settings; joinRoom then builds a JoinConfig from string ids parsed as integers and enters the
 * room. Publish, subscribe, play and mute calls forward to the manager, and flags such as
 * isVideoAttached, isAudioAttached and isStartLocalPreview keep the local media state between
 * calls. Stats passed to the push methods feed stream-quality calculators, whose freeze callbacks
 * come back here and go to the observer as lag or publish-freeze events; dispose leaves a joined
 * room and stops calculators and canvases.
 */
package com.baijiayun.bjyrtcengine;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.EventHandler.BRTCSdkEventHandler;
import com.baijiayun.bjyrtcengine.Tools.StreamQualityCalculatorBase;
import com.baijiayun.bjyrtcengine.Tools.StreamQualityLocalCalculator;
import com.baijiayun.bjyrtcengine.Tools.Utility;
import com.baijiayun.bjyrtcsdk.Common.Enums;
import com.baijiayun.bjyrtcsdk.VideoBaseProps;
import com.baijiayun.bjyrtcsdk.VideoEncConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jaltavia.engine2.RtcEngineManager;
import org.jaltavia.engine2.RtcTypes;
import org.jaltavia.engine2.model.DeviceInfo;
import org.jaltavia.engine2.model.param.AudioQualityConfig;
import org.jaltavia.engine2.model.param.JoinConfig;
import org.jaltavia.engine2.model.param.OptionsInfo;

/**
 * Adapts the BJY engine interface onto the shared RtcEngineManager, and receives stall callbacks from
 * the stream-quality calculators by implementing StreamQualityEvent.
 */
public class BRTCAdapter extends BaseAdapter implements StreamQualityCalculatorBase.StreamQualityEvent{
  private final static String TAG = "bjyrtc-BRTCAdapter";
  /**
   * Passed to the calculators and to onPublishFreeze so stats and freeze reports are tagged with
   * this engine type.
   */
  private BJYRtcCommon.BJYEngineType mEngineType = BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_BRTC;

  private String mRoomId;
  private String mUid;
  private RtcEngineManager mBRTCEngine;
  private BRTCSdkEventHandler mBRTCSdkEventHandler;

  /**
   * Set to true only by firstPublishVideo; once true, publish mutes or unmutes the camera instead
   * of starting it again.
   */
  private boolean isStartLocalPreview = false;
  /**
   * Maps each canvas given to play to the uid as passed in, before session conversion; the
   * render-mode listener and dispose both read it.
   */
  private Map<BJYRtcEngine.BJYVideoCanvas, String> mCanvasMap = new HashMap<>();
  private boolean mFrontCamera = true;
  /**
   * Mic-attached state saved when a call goes off-hook, so the mic state can be restored when the
   * call ends.
   */
  private boolean mOldStatus = false;
  private String mAppId;

  private StreamQualityCalculatorBase mLocalCalculator ;
  /**
   * Remote calculators keyed by uid; pushRemoteStreamStats and EnableCheckFreezed only act on uids
   * present here.
   */
  private ConcurrentHashMap<String,StreamQualityCalculatorBase> mRemoteCalculatorMap = new ConcurrentHashMap<>();
  private List<String> mUidList = new ArrayList<>();

  /**
   * Last webrtcType and streamType read by setBlockConfig; mStreamType is set to 0 after a parse
   * failure.
   */
  private int mWebrtcType = 1;
  private int mStreamType = 1;

  //参数数组中，第一个元素是大流的阀值，第二个元素是小流的阀值
  private int[] mVideoLossRate = {20, 20};
  private int[] mAudioLossRate = {30, 30};
  /**
   * Only index 0 of these threshold arrays reaches the local calculator, and only when publish
   * first creates it.
   */
  private int[] mPubFps = {5, 5};
  private int[] mSubFps = {5, 5};
  private int[] mWin = {6, 6};

  /**
   * A single flag per media kind, holding the value of the last muteRemoteVideo or muteRemoteAudio
   * call for any uid; EnableCheckFreezed passes both to startCheck.
   */
  private boolean mMuteRemoteVideo = false;
  private boolean mMuteRemoteAudio = false;

  /**
   * Rebuilt on every joinRoom call.
   */
  private JoinConfig mBRTCConfig;
  private Application mApp;


  public BRTCAdapter(Context ctx){
    super(ctx);
    mContext = ctx;
    // The context must be the Application itself, or this cast throws ClassCastException.
    mApp = (Application) mContext;
  }

  @Override
  public BJYRtcEngine.BJYVideoCanvas createVideoCanvas(boolean isLocal) {
    BJYRtcEngine.BJYVideoCanvas videoCanvas = new BJYRtcEngine.BJYVideoCanvas(mContext, true,
        BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_BRTC);
    // The listener looks the canvas up in mCanvasMap, so render mode changes only reach the engine
    // after play has registered the canvas and its session type.
    videoCanvas.addVideoRenderModeChangedListener(new BJYRtcEngine.BJYVideoCanvas.onVideoRenderModeChangedListener() {
      @Override
      public void onRenderModeChanged(BJYRtcEngine.BJYVideoCanvas canvas, BJYRtcCommon.BJYRtcRenderMode mode) {
        String uid = mCanvasMap.get(canvas);
        if (uid == null) {
          Log.e(TAG, "Do not contain the uid!!!");
          return;
        }
        String newUid = Enums.convertToBRTCUid(uid, canvas.getSessionType());
        if (mBRTCEngine != null) {
          // The converted uid must be numeric, or parseInt throws NumberFormatException inside the
          // callback.
          mBRTCEngine.setRemoteRenderMode(Integer.parseInt(newUid), bjyRenderModeToBRTCMode(mode));
        }
      }
    });
    return videoCanvas;
  }

  @Override
  public String getSdkVersion(){
    // Fetches the singleton lazily, so the version can be read before initEngine.
    if (mBRTCEngine == null){
      mBRTCEngine = RtcEngineManager.getInstance();
    }
    return mBRTCEngine.getSdkVersion();
  }

  @Override
  public boolean initEngine(Map<String,Object> args) {
    // The handler is created and registered before any other call, so later methods can rely on it
    // being non-null after init.
    mBRTCSdkEventHandler = new BRTCSdkEventHandler(this);
    mBRTCEngine = RtcEngineManager.getInstance();
    mBRTCEngine.setRtcListener(mBRTCSdkEventHandler);

    // String.valueOf turns a missing key into the text "null" rather than a null reference.
    mToken = String.valueOf(args.get("token"));
    mAppId = String.valueOf(args.get("appId"));
    // A fresh encoder config replaces any earlier one; its selected props are applied here and
    // again in joinRoom.
    mVideoEncConfig = new BRTCVideoEncConfig();

    BRTCVideoEncConfig.BRTCVideoProps mVideoProps = (BRTCVideoEncConfig.BRTCVideoProps)mVideoEncConfig.getSelectedVideoProp();
    mBRTCEngine.setVideoEncoderParam(mVideoProps.brtcVideoEncoderConfig);
    return true;
  }

  @Override
  public int enableSpeakerphone(boolean isSpeaker) {
    // Returns 0 without touching the engine.
    return 0;
  }

  @Override
  public int joinRoom(Map<String,Object> o) {
    // Returns 0 here too, so a call made before initEngine gives the same result as a successful
    // one.
    if (mBRTCEngine == null){
      return 0;
    }

    // Both values come through String.valueOf; the uid must parse as an int, or the DeviceInfo
    // construction below throws.
    mRoomId = String.valueOf(o.get("roomid"));
    mUid = String.valueOf(o.get("uid"));
    mLocalUserId = mUid;

    mBRTCConfig = new JoinConfig(mAppId, mRoomId,
        new DeviceInfo(Integer.parseInt(mLocalUserId)),
        mToken,
        mApp);

    mBRTCConfig.roomId = mRoomId;
    mBRTCConfig.deviceInfo = new DeviceInfo(Integer.parseInt(mUid));
    mBRTCConfig.token = mToken;

    // optional webrtc extension settings
    Map<String, Object> webrtc_info = (Map<String, Object>) o.get("webrtc_info");
    if (null != webrtc_info) {
      Map<String, Object> webrtc_ext = (Map<String, Object>) webrtc_info.get("webrtc_ext");
      if (null != webrtc_ext) {
        parseWebrtcExt(webrtc_ext);
      }
    }

    // Applies the currently selected encoder props again just before entering the room.
    BRTCVideoEncConfig.BRTCVideoProps mVideoProps = (BRTCVideoEncConfig.BRTCVideoProps)mVideoEncConfig.getSelectedVideoProp();
    mBRTCEngine.setVideoEncoderParam(mVideoProps.brtcVideoEncoderConfig);

      // The handler gets the local id before enterRoom is issued.
      if (mBRTCSdkEventHandler != null) {
          mBRTCSdkEventHandler.setLocalUserId(mLocalUserId);
      }
      mBRTCEngine.enterRoom(mBRTCConfig);
    return 0;
  }

  @Override
  public void setRtcLagConfigs(int webrtcType, int streamType, int videoLossRate, int AudioLossRate) {
  }

  @Override
  public boolean setBlockConfig(List<Map<String, Object>> blockConfig) {
    // Items are read in order, so a later item for the same stream type overwrites an earlier one;
    // items whose webrtcType is not 2 only update mWebrtcType and mStreamType. A null list throws
    // NullPointerException.
    for(int i = 0; i < blockConfig.size(); i++) {
      Map<String, Object> paramItem = blockConfig.get(i);
      try {
        // Parsing through Double accepts "2.0" as 2 and truncates, so 3.9 becomes 3. A missing key
        // becomes "null" and throws NumberFormatException; fields assigned before the failing one
        // keep their new values. Example: {webrtcType:2, streamType:2, videoLossRate:15.0,
        // audioLossRate:25, pubFps:8, subFps:8, win:4} sets index 1 of each array to 15, 25, 8, 8
        // and 4.
        mWebrtcType = (int) Double.parseDouble(String.valueOf(paramItem.get("webrtcType")));
        mStreamType = (int) Double.parseDouble(String.valueOf(paramItem.get("streamType")));
        if(mWebrtcType == 2) {
          if(mStreamType == 1) {
            // 大流的阈值
            mVideoLossRate[0] = (int) Double.parseDouble(String.valueOf(paramItem.get("videoLossRate")));
            mAudioLossRate[0] = (int) Double.parseDouble(String.valueOf(paramItem.get("audioLossRate")));
            mPubFps[0] = (int) Double.parseDouble(String.valueOf(paramItem.get("pubFps")));
            mSubFps[0] = (int) Double.parseDouble(String.valueOf(paramItem.get("subFps")));
            mWin[0] = (int) Double.parseDouble(String.valueOf(paramItem.get("win")));
          } else if(mStreamType == 2){
            // 小流的阈值
            mVideoLossRate[1] = (int) Double.parseDouble(String.valueOf(paramItem.get("videoLossRate")));
            mAudioLossRate[1] = (int) Double.parseDouble(String.valueOf(paramItem.get("audioLossRate")));
            mPubFps[1] = (int) Double.parseDouble(String.valueOf(paramItem.get("pubFps")));
            mSubFps[1] = (int) Double.parseDouble(String.valueOf(paramItem.get("subFps")));
            mWin[1] = (int) Double.parseDouble(String.valueOf(paramItem.get("win")));
          }
        }
      } catch (NumberFormatException e) {
        mStreamType = 0;
        e.printStackTrace();
      }
    }
    return true;
  }

  @Override
  public void publish(boolean audio, boolean video) {
    if(mBRTCEngine == null){
      return;
    }

    // Video work is done when video is requested or the camera was started earlier; when neither
    // holds, video is left untouched.
    if(video || isStartLocalPreview) {
      // The first video publish goes through firstPublishVideo. Later publishes set the video
      // mute state from video, so publishing without video mutes a camera started before.
      if (!isStartLocalPreview) {
        firstPublishVideo();
      } else {
        mBRTCEngine.muteLocalVideo(!video);
      }
    }

    // A new default AudioQualityConfig is applied on every publish before the mic is enabled and
    // unmuted.
    mBRTCEngine.setAudioQualityConfig(new AudioQualityConfig());
    mBRTCEngine.setAudioEnabled(audio);
    mBRTCEngine.muteLocalAudio(!audio);

    mSelfPublished = true;
    isVideoAttached = video;
    isAudioAttached = audio;
    // The calculator is created once, with the big-stream thresholds in effect at that moment;
    // later setBlockConfig calls do not change it.
    if (mLocalCalculator == null) {
        mLocalCalculator = new StreamQualityLocalCalculator();
        mLocalCalculator.addStreamQualityEvent(this);
        mLocalCalculator.setConfigurations(mPubFps[0], mVideoLossRate[0], mAudioLossRate[0], mWin[0]);
    }
    // Checking is switched on, then started with the attached flags just recorded.
    mLocalCalculator.toggleCheck(true);
    mLocalCalculator.startCheck(isVideoAttached, isAudioAttached);
    if (mRtcEventObserver != null) {
      Log.i(TAG, "[callback] onPublishResult, self publish, uid=" + mLocalUserId);
      // The result is always reported for the camera master session and the local uid.
      mRtcEventObserver.onPublishResult(Enums.SessionTypeToInteger(Enums.BJYSessionType.BJY_SESSION_CAMERA_MASTER), mLocalUserId);
    }
  }

  @Override
  public void publish(boolean video,boolean audio, boolean isScreenCap) {
  }

  public void pushLocalStreamStats(BJYRtcEventObserver.LocalStreamStats stats) {
      if (mLocalCalculator != null) {
          mLocalCalculator.addLocalStats(stats,mEngineType,false);
      }
  }
  public void pushRemoteStreamStats(String uid, BJYRtcEventObserver.RemoteStreamStats stats, boolean subVideo, boolean subAudio) {
    // Stats for a uid with no calculator in the map are dropped.
    StreamQualityCalculatorBase remoteStreamCalculator = mRemoteCalculatorMap.get(uid);
    if (remoteStreamCalculator != null) {
      remoteStreamCalculator.addRemoteStats(stats, subAudio, subVideo, mEngineType, false,false);
    }
  }
  @Override
  public void unpublish(){
    if(mBRTCEngine != null){
      // Only the tracks recorded as attached are muted.
      if(isVideoAttached) {
        mBRTCEngine.muteLocalVideo(true);
      }

      if(isAudioAttached) {
        mBRTCEngine.muteLocalAudio(true);
      }
    }

    mSelfPublished = false;
    isVideoAttached = isAudioAttached = false;
    // The calculator is stopped and reset but kept, so the next publish reuses it without applying
    // new thresholds.
    if (mLocalCalculator != null) {
      mLocalCalculator.toggleCheck(false);
      mLocalCalculator.reset();
    }
    if (mRtcEventObserver != null) {
      Log.i(TAG, "[callback] onUnpublishResult, uid=" + mLocalUserId);
      mRtcEventObserver.onUnpublishResult(Enums.SessionTypeToInteger(Enums.BJYSessionType.BJY_SESSION_CAMERA_MASTER), mLocalUserId);
    }
  }

  @Override
  public void subscribe(String uid, boolean audio, boolean video, int type) {
    if (mBRTCEngine == null){
      return;
    }

    // The conversion uses the session type, so the engine id can differ between session types of
    // the same uid.
    String newUid = Enums.convertToBRTCUid(uid, type);
    Log.d(TAG, "subscribe uid: " + uid + " type: " + type + " brtcId: " + newUid);
    // Passes the inverse of video, the same polarity that unsubscribe uses with true.
    mBRTCEngine.setRemoteStreamSubscribe(Integer.parseInt(newUid), !video);
    // Each subscribe requests the big stream, replacing any earlier setRemoteVideoStreamType
    // choice for this id.
    mBRTCEngine.setStreamType(Integer.parseInt(newUid), RtcTypes.StreamView.BRTCVideoStreamTypeBig);
    mBRTCEngine.setUserAudioMute(Integer.parseInt(newUid), !audio);

    // The observer is told right after the calls are issued, without waiting for an engine
    // callback.
    mRtcEventObserver.onSubscribeResult(type, uid, null);
    mRtcEventObserver.onRemoteVideoAvailable(uid, type);
  }

  @Override
  public void unsubscribe(String uid, int type) {
    if (mBRTCEngine == null){
      return;
    }

    String newUid = Enums.convertToBRTCUid(uid, type);
    // Remote audio is muted before the stream subscription is dropped.
    mBRTCEngine.setUserAudioMute(Integer.parseInt(newUid), true);
    mBRTCEngine.setRemoteStreamSubscribe(Integer.parseInt(newUid), true);

    if (mRtcEventObserver != null) {
      Log.d(TAG, "[callback] onUnsubscribeResult, uid=" + uid + ", type=" + type);
      mRtcEventObserver.onUnsubscribeResult(type, uid);
    }
  }

  @Override
  public void play(String uid, BJYRtcEngine.BJYVideoCanvas view, int type) {
    String newUid = Enums.convertToBRTCUid(uid, type);
      // The session type is stored on the canvas so the render-mode listener can convert the uid
      // the same way later.
      view.setSessionType(type);
    mCanvasMap.put(view, uid);

    if (mBRTCEngine != null){
      Log.d(TAG, "startRemoteView");
      mBRTCEngine.setRemoteView(Integer.parseInt(newUid), view.getBRTCCanvas());
    }
  }

  @Override
  public void unmuteRemoteVideo(String uid, BJYRtcEngine.BJYVideoCanvas view, int type) {
    if (mBRTCEngine != null) {
      // The uid is parsed as given, without session conversion, so it must already be the numeric
      // engine id; the same holds for muteRemoteAudio, muteRemoteVideo and
      // setRemoteVideoStreamType.
      mBRTCEngine.setRemoteStreamSubscribe(Integer.parseInt(uid), false);
    }
  }

  @Override
  public void startPreview(BJYRtcEngine.BJYVideoCanvas view) {
    if (mBRTCEngine != null){
      // Only binds the view; camera video is first unmuted by publish through firstPublishVideo.
      mBRTCEngine.setLocalView(view.getBRTCCanvas());
    }
  }


  @Override
  public void stopPreview() {
    if (mBRTCEngine != null) {
      mBRTCEngine.stopLocalPreview();
    }
  }


  @Override
  public int muteLocalMic(boolean mute) {
    if(mBRTCEngine == null){
      return -1;
    }
    // Uses setAudioEnabled rather than muteLocalAudio, while still updating the attached flag that
    // unpublish and phone handling read.
    isAudioAttached = !mute;
    mBRTCEngine.setAudioEnabled(!mute);
    return 0;
  }

  @Override
  public int muteLocalCamera(boolean mute) {
    if(mBRTCEngine == null){
      return -1;
    }
    isVideoAttached = !mute;
    mBRTCEngine.muteLocalVideo(mute);
    return 0;
  }

  @Override
  public void muteRemoteAudio(String uid, boolean mute, int type) {
    if (mBRTCEngine != null) {
      mMuteRemoteAudio = mute;
      mBRTCEngine.setUserAudioMute(Integer.parseInt(uid), mute);
    }
  }

  @Override
  public void muteRemoteVideo(String uid, boolean mute, int type) {
    if (mBRTCEngine != null) {
      mMuteRemoteVideo = mute;
      mBRTCEngine.setRemoteStreamSubscribe(Integer.parseInt(uid), mute);
    }
  }


  @Override
  public void phoneStateChanged(boolean isOffhook) {
    // Phone changes are ignored when the handler exists and the room is not joined; if the handler
    // is null the change is still applied.
    if (mBRTCSdkEventHandler != null && !mBRTCSdkEventHandler.getJoinRoomState()) {
      return;
    }

    Log.d(TAG, "Phone state:" + isOffhook);
    if (isOffhook) {
      // Example: mic attached, call begins, so mOldStatus becomes true and audio is disabled; when
      // the call ends, audio is enabled again with true.
      mOldStatus = isAudioAttached;
      if(mBRTCEngine != null) {
        mBRTCEngine.setAudioEnabled(false);
        mBRTCEngine.muteAllRemoteAudio(true);
      }
    } else {
      if(mBRTCEngine != null) {
        mBRTCEngine.setAudioEnabled(mOldStatus);
        mBRTCEngine.muteAllRemoteAudio(false);
      }
    }
    // The RTMP engine is stopped or restarted alongside, whatever happened above.
    BJYRtmpEngine.getInstance(mContext).stopOrRestartAvStream(isOffhook, null);
  }



  @Override
  public boolean isFrontCamera() {
    return mFrontCamera;
  }

  @Override
  public int switchCamera(){
    if(mBRTCEngine != null){
      // The facing flag is flipped locally, not read back from the camera, and only when the
      // engine exists.
      mFrontCamera = !mFrontCamera;
      mBRTCEngine.switchCamera();
    }
    return 0;
  }

  @Override
  public void dispose() {
    // Without initEngine there is nothing to release, including canvases.
    if (mBRTCEngine == null || mBRTCSdkEventHandler == null) {
      return;
    }

    // Local and remote media are muted before leaving, and only when the handler reports the room
    // as joined.
    if (mBRTCSdkEventHandler.getJoinRoomState()) {
        mBRTCEngine.muteLocalVideo(true);
        mBRTCEngine.muteLocalAudio(true);
        mBRTCEngine.setRemoteVideoMute(true);
      mBRTCEngine.muteAllRemoteAudio(true);
      mBRTCEngine.leaveRoom();
    }


    if (mLocalCalculator != null) {
        mLocalCalculator.toggleCheck(false);
        mLocalCalculator.reset();
    }

    // Remote calculators are stopped and reset but stay in the map.
    if (mRemoteCalculatorMap != null) {
        for (Map.Entry<String, StreamQualityCalculatorBase> entry : mRemoteCalculatorMap.entrySet()) {
            StreamQualityCalculatorBase calculatorBase = entry.getValue();
            calculatorBase.toggleCheck(false);
            calculatorBase.reset();
        }
    }

    // Each registered canvas is disposed, then the map is emptied so later plays start fresh.
    for(Map.Entry<BJYRtcEngine.BJYVideoCanvas,String> entry : mCanvasMap.entrySet()) {
      entry.getKey().dispose();
    }

    mCanvasMap.clear();
  }


  @Override
  public void setEncVideoMirrorMode(BJYRtcCommon.VideoEncMirrorMode mirrorMode) {
    // A repeated mode returns early; updateVideoResolution passes the current mode, so that call
    // returns here.
    if(mirrorMode == mVideoEncMirrorMode || mVideoEncConfig == null){
      return;
    }
    BRTCVideoEncConfig.BRTCVideoProps mVideoProps = (BRTCVideoEncConfig.BRTCVideoProps)mVideoEncConfig.getSelectedVideoProp();
    if(mVideoProps == null || mBRTCEngine == null){
      return;
    }
    // Only horizontal mirroring turns local mirroring on; every other mode turns it off.
    mVideoEncMirrorMode = mirrorMode;
    mBRTCEngine.setLocalMirror(mirrorMode == BJYRtcCommon.VideoEncMirrorMode.HORIZONTAL_MIRROR);
  }

  @Override
  public void setLocalVideoMirror(boolean mirror) {
  }

  @Override
  public boolean switchMediaServer(String serverAddr) {
    return false;
  }

  @Override
  public boolean isH264VideoCodecSupported() {
    return false;
  }

  @Override
  public int setRemoteVideoStreamType(String uid, int viewType, BJYRtcCommon.DualStreamType type) {
    if (mBRTCEngine != null){
      mBRTCEngine.setStreamType(Integer.parseInt(uid), type == BJYRtcCommon.DualStreamType.VIDEO_STREAM_HIGH ? RtcTypes.StreamView.BRTCVideoStreamTypeBig : RtcTypes.StreamView.BRTCVideoStreamTypeSub);
    }
    // Returns -1 whether or not the engine call was made.
    return -1;
  }

  @Override
  public int enableDualStreamMode(boolean enabled){
    return super.enableDualStreamMode(enabled);
  }

  @Override
  public int setRemoteDefaultVideoStreamType(BJYRtcCommon.DualStreamType streamType) {
    return super.setRemoteDefaultVideoStreamType(streamType);
  }

  @Override
  public boolean isPublished(){
    return super.isPublished();
  }

  @Override
  public void setPublished(boolean stsTag) {
    super.setPublished(stsTag);
  }
  @Override
  public void saveScreenshot(String filePath, int index) throws IOException {
    return;
  }
  @Override
  public boolean doTest(){
    return super.doTest();
  }
  @Override
  public void changeVideoResolutionByLevel(int level){

      // The level is mapped to a width and height by Utility, then handled like an explicit
      // resolution.
      VideoBaseProps.VideoResolution videoRes = Utility.getVideoResolutionByLevel(level);
      updateVideoResolution(videoRes.width, videoRes.height);
  }
  @Override
  public void changeVideoResolutionByLevel(int width, int height){
      updateVideoResolution(width,height);
  }
  @Override
  public BJYRtcCommon.VideoEncMirrorMode getEncVideoMirrorMode() {
    return super.getEncVideoMirrorMode();
  }

    @Override
    public void setRtcEngineObserver(BJYRtcEventObserver observer) {
        mRtcEventObserver = observer;
        // initEngine must have run first, since the handler is used here without a null check.
        mBRTCSdkEventHandler.setRtcEngineObserver(observer);
    }

    @Override
    public String getMediaServers() {
        return null;
    }

    @Override
    public boolean getRemoteStreamStatus(String uid, int sessionType) {
        return false;
    }

    @Override
    public void enableLogReport(boolean isEnable) {
        super.enableLogReport(isEnable);
    }

    /**
     * Any mode other than Fill, null included, maps to Fit.
     */
    private RtcTypes.RenderView bjyRenderModeToBRTCMode(BJYRtcCommon.BJYRtcRenderMode mode){
      if (mode == BJYRtcCommon.BJYRtcRenderMode.BJYRtcRenderModeFill){
        return RtcTypes.RenderView.BRTCVideoRenderModeFill;
      }
      return RtcTypes.RenderView.BRTCVideoRenderModeFit;
    }

  private void firstPublishVideo(){
    // The first video publish unmutes the camera and marks it started, so later publishes only
    // toggle the mute.
    mBRTCEngine.muteLocalVideo(false);
    isStartLocalPreview = true;
  }

    private void updateVideoResolution(int width, int height){
        if(mVideoEncConfig == null){
            return;
        }
        // A resolution with no matching entry leaves the current encoder settings unchanged.
        if(!mVideoEncConfig.selectVideoByResolution(width,height)){
            return;
        }
        BRTCVideoEncConfig.BRTCVideoProps mVideoProps = (BRTCVideoEncConfig.BRTCVideoProps)mVideoEncConfig.getSelectedVideoProp();
        if(mVideoProps == null || mBRTCEngine == null){
            return;
        }
        OptionsInfo brtcConfig = mVideoProps.brtcVideoEncoderConfig;
        if(brtcConfig == null){
            return;
        }
        // Orientation is set to landscape each time before the encoder settings are applied.
        brtcConfig.orientation = OptionsInfo.Orientation.ORIENTATION_MODE_LANDSACPE;
        mBRTCEngine.setVideoEncoderParam(brtcConfig);
        setEncVideoMirrorMode(mVideoEncMirrorMode);
    }

    @Override
    public boolean isAudioAttached() {
        return isAudioAttached;
    }

    @Override
    public boolean isVideoAttached() {
        return isVideoAttached;
    }

    /**
     * Only the calculator whose key equals uid changes; enabling restarts its check using the last
     * remote mute flags, disabling also resets it. A null uid throws NullPointerException.
     */
    public void EnableCheckFreezed(boolean bEnble,String uid) {
        Log.i(TAG, "[callback] EnableCheckFreezed enter "
                + "bEnble:" + bEnble
                + " uid: " + uid);
        if (mRemoteCalculatorMap != null) {
            for (Map.Entry<String, StreamQualityCalculatorBase> entry : mRemoteCalculatorMap.entrySet()) {
                StreamQualityCalculatorBase calculatorBase = entry.getValue();
                if (uid.equals(entry.getKey())) {
                    calculatorBase.toggleCheck(bEnble);
                    if (!bEnble) {
                        calculatorBase.reset();
                    } else {
                        calculatorBase.startCheck(mMuteRemoteVideo, mMuteRemoteAudio);
                    }
                    Log.i(TAG, "EnableCheckFreezed user id: " + entry.getKey() + " bEnble: " + bEnble);
                }
            }
        }
    }

    @Override
    public void onRemoteFrameFreeze(String uid) {
      if (mRtcEventObserver != null) {
        mRtcEventObserver.onRtcLag(uid);
      }
    }

    @Override
    public void onRemoteReportFreeze(String uid) {
      if (mRtcEventObserver != null) {
        mRtcEventObserver.onRtcLagV1(uid);
      }
    }

    @Override
    public void onUploadFreeze() {
      if (mRtcEventObserver != null) {
        mRtcEventObserver.onPublishFreeze(mEngineType, "BRTCAdapter", true);
      }
    }

    @Override
    public void onDownLoadFreeze() {
        if (mRtcEventObserver != null) {
            mRtcEventObserver.onPublishFreeze(mEngineType, "BRTCAdapter", false);
        }
    }

    @Override
    public void muteAllRemoteVideo(boolean mute) {
        if (mBRTCEngine != null) {
            // Applies to all remote video at once, unlike muteRemoteVideo, which acts on one id.
            mBRTCEngine.setRemoteVideoMute(mute);
        }
    }

    @Override
    public void muteAllRemoteAudio(boolean mute) {
        if (mBRTCEngine != null) {
          mBRTCEngine.muteAllRemoteAudio(mute);
        }
    }

}
