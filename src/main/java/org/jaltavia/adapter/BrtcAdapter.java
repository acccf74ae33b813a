/*
 * Implements BrtcEngine as a front that holds calls until a real engine session exists. Most
 * methods wrap their arguments in a Runnable and hand it to postTask, which runs it at once if
 * adaptee is set and otherwise queues it in pendingTasks. enterRoom starts the session by posting
 * the sign to the token host chosen from shared preferences. SignTokenCallback then builds
 * adaptee, enters the room and calls runPendingTasks to replay the queue in order. The two volume
 * setters also keep a local copy, which the getters return until a session exists.
 */
package org.jaltavia.adapter;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import org.jaltavia.engine2.ErrorListener;
import org.jaltavia.engine2.RtcTypes.AudioMode;
import org.jaltavia.engine2.RtcTypes.LogLevel;
import org.jaltavia.engine2.RtcTypes.NetworkQosParam;
import org.jaltavia.engine2.RtcTypes.RenderView;
import org.jaltavia.engine2.RtcTypes.StreamView;
import org.jaltavia.engine2.RtcTypes.SystemVolumeType;
import org.jaltavia.engine2.VideoViewHolder;
import org.jaltavia.sdk.adapter.utils.ApiClient;
import org.jaltavia.engine2.model.param.AudioQualityConfig;
import org.jaltavia.engine2.model.param.JoinConfig;
import org.jaltavia.engine2.model.param.OptionsInfo;
import org.jaltavia.engine2.model.param.ScreenShareConfig;
import org.jaltavia.sdk.net.HttpRequest;

import java.util.ArrayList;

public class BrtcAdapter implements BrtcEngine {
  /**
   * Guards pendingTasks. postTask and runPendingTasks both hold it while touching the queue, so
   * the queue is never appended to while it is being drained.
   */
  final Object lock = new Object();

  /**
   * These two start at 100 and hold the last value passed to the matching setter; the getters
   * return them only while adaptee is null.
   */
  private int audioCaptureVolume = 100;
  private int audioPlayoutVolume = 100;
  private static final char SEPARATOR = '@';
  private static final String TAG = "BRTCAdapter";
  /**
   * The release host of the engine token service; the start points it at the server in use.
   */
  public static String deployBaseUrl = "https://release.host.example";


  /**
   * The engine session, null until SignTokenCallback creates it from a valid token reply; postTask
   * queues or runs each call depending on whether it is set.
   */
  BaseSession adaptee;
  /**
   * The caller's listener from setEventHandler; enterRoom requires it, and token failures are
   * reported to it.
   */
  ErrorListener eventHandler;
  /**
   * Installed as the session's event handler by SignTokenCallback, in place of eventHandler.
   */
  ErrorListener defaultEventHandler = new ForwardingListener(this);
  /**
   * Calls made before the session exists, in arrival order.
   */
  private ArrayList<Runnable> pendingTasks = new ArrayList<>();

  /**
   * Called by SignTokenCallback once the session has entered the room. It runs each queued call in
   * order under the lock and then empties the queue, so no call is replayed twice.
   */
  void runPendingTasks() {
    synchronized (lock) {
      for (int i = 0; i < pendingTasks.size(); ++i) {
        pendingTasks.get(i).run();
      }
      pendingTasks.clear();
    }
  }

  @Override
  public void destroy() {
    postTask(new DestroyTask(this));
  }

  @Override
  public void muteLocalVideo(boolean mute) {
    postTask(new MuteLocalVideoTask(this, mute));
  }

  @Override
  public void stopLocalPreview() {
    postTask(new StopLocalPreviewTask(this));
  }

  @Override
  public void setLocalAudioEnabled(boolean enabled) {
    postTask(new SetLocalAudioEnabledTask(this, enabled));
  }

  @Override
  public void leaveRoom() {
    postTask(new LeaveRoomTask(this));
  }

  @Override
  public void switchCamera() {
    postTask(new SwitchCameraTask(this));
  }

  @Override
  public void muteLocalAudio(boolean mute) {
    postTask(new MuteTask(this, mute));
  }

  @Override
  public void setLocalMirror(boolean mirror) {
    postTask(new SetLocalMirrorTask(this, mirror));
  }

  @Override
  public void muteAllRemoteVideo(boolean mute) {
    postTask(new MuteAllRemoteVideoTask(this, mute));
  }

  @Override
  public void setEnableAgc(boolean enable) {
    postTask(new SetEnableAgcTask(this, enable));
  }

  @Override
  public void setAudioCaptureVolume(int volume) {
    // Cached so getAudioCaptureVolume has a value before the session exists.
    audioCaptureVolume = volume;
    postTask(new SetAudioCaptureVolumeTask(this, volume));
  }

  @Override
  public void muteAllRemoteAudio(boolean mute) {
    postTask(new MuteAllRemoteAudioTask(this, mute));
  }

  @Override
  public void resumeScreenShare() {
    postTask(new ResumeScreenShareTask(this));
  }

  @Override
  public void setEventHandler(ErrorListener eventHandler) {
    // Stored directly rather than queued, because enterRoom needs it before any session exists.
    this.eventHandler = eventHandler;
  }

  @Override
  public void setSubStreamEnabled(int streamType, boolean enabled) {
    postTask(new SubStreamSetTask(this, streamType, enabled));
  }

  @Override
  public void setPriorRemoteStreamType(int streamType) {
    postTask(new SetPriorRemoteStreamTypeTask(this, streamType));
  }

  @Override
  public void setAudioPlayVolume(int volume) {
    // Cached so getAudioPlayoutVolume has a value before the session exists.
    audioPlayoutVolume = volume;
    postTask(new SetAudioPlayVolumeTask(this, volume));
  }

  @Override
  public void setZoom(int zoom) {
    postTask(new SetZoomTask(this, zoom));
  }

  @Override
  public void enterRoom(JoinConfig request) {
    // Checks run in this order: a null request reports 4000 and stops, a missing listener throws,
    // and an empty token reports 3001.
    if (request == null) {
      eventHandler.onError(4000);
      return;
    }

    if (eventHandler == null) {
      throw new IllegalArgumentException("Invalid IBRTCEventHandler. Please call setEventHandler first");
    }

    if (request.token == null || request.token.isEmpty()) {
      eventHandler.onError(3001);
    }

    // The callback carries the request so the session can be built from it when the token reply
    // arrives.
    requestVideoToken(request.token, request.context, new SignTokenCallback(this, request));
  }

  @Override
  public void enableVolumeEvaluation(int interval) {
    postTask(new EnableVolumeEvaluationTask(this, interval));
  }

  @Override
  public void startLocalPreview() {
    postTask(new StartLocalPreviewTask(this));
  }

  @Override
  public int getAudioCaptureVolume() {
    // Asks the session once it exists; before that, returns the cached value, which is 100 if the
    // setter was never called.
    if (adaptee != null) {
      return adaptee.getAudioCaptureVolume();
    }
    return audioCaptureVolume;
  }

  @Override
  public int getAudioPlayoutVolume() {
    // Same fallback as getAudioCaptureVolume, using the playout cache.
    if (adaptee != null) {
      return adaptee.getAudioPlayoutVolume();
    }
    return audioPlayoutVolume;
  }

  @Override
  public void pauseScreenShare() {
    postTask(new PauseScreenShareTask(this));
  }

  @Override
  public boolean isCameraTorchSupported() {
    // Not queued: this and the other boolean camera calls go straight to the session, so adaptee
    // must already be set.
    return adaptee.isCameraTorchSupported();
  }

  /**
   * Reads the int "kDeployType" from the private "brtc" preferences. A value of 1 selects the
   * staging host and 2 selects ApiConstants.TEST_BASE_URL. 0, which is the default when the key is
   * unset, or any other value falls back to the static deployBaseUrl.
   */
  private String getDeployBaseUrl(Context context) {
    int deployType = context.getSharedPreferences("brtc", Context.MODE_PRIVATE).getInt("kDeployType", 0);
    Log.d(TAG, "##### Current deploy type is " + deployType);
    switch (deployType) {
      case 1:
        return "https://staging.host.example";
      case 2:
        return ApiConstants.TEST_BASE_URL;
      default:
        return deployBaseUrl;
    }
  }

  @Override
  public void setMuteRemoteAudio(int userId, boolean muted) {
    postTask(new SetMuteRemoteAudioTask(this, userId, muted));
  }

  @Override
  public void setVideoEncoderParam(OptionsInfo options) {
    postTask(new SetVideoEncoderParamTask(this, options));
  }

  @Override
  public void setAudioQuality(AudioQualityConfig audioQualityConfig) {
    postTask(new SetAudioQualityTask(this, audioQualityConfig));
  }

  @Override
  public void setVideoViewHolder(VideoViewHolder videoViewHolder) {
    postTask(new SessionDispatchTask(this, videoViewHolder));
  }

  @Override
  public void setViewHolderAt(int position, VideoViewHolder videoViewHolder) {
    postTask(new SessionViewDispatchTask(this, position, videoViewHolder));
  }

  @Override
  public void setRenderView(RenderView view) {
    postTask(new RenderTask(this, view));
  }

  @Override
  public void setRenderViewAt(int position, RenderView view) {
    postTask(new ViewUpdateTask(this, position, view));
  }

  @Override
  public void setStreamView(int streamType, VideoViewHolder videoViewHolder, StreamView streamView) {
    postTask(new SessionViewTask(this, streamType, videoViewHolder, streamView));
  }

  @Override
  public void setOptionsFlag(boolean is, OptionsInfo options) {
    postTask(new SetOptionsFlagTask(this, is, options));
  }

  @Override
  public void setStreamViewAt(int position, StreamView view) {
    postTask(new ViewTask(this, position, view));
  }

  @Override
  public VideoViewHolder createVideoView(Context context) {
    // Needs no session: the view is built and returned at once rather than posted.
    return new DelegatingSession(context);
  }

  @Override
  public void setUserId(@NonNull String userId) {
    postTask(new SetUserIdTask(this, userId));
  }

  @Override
  public void setNetworkQos(NetworkQosParam param) {
    postTask(new SetNetworkQosTask(this, param));
  }

  @Override
  public void takeSnapshot(@NonNull int userId, @NonNull ErrorListener.SnapshotListener callback) {
    postTask(new TakeSnapshotTask(this, userId, callback));
  }

  @Override
  public void setAudioRoute(AudioMode route) {
    postTask(new SetAudioRouteTask(this, route));
  }

  @Override
  public void setVolumeType(SystemVolumeType type) {
    postTask(new SetVolumeTypeTask(this, type));
  }

  @Override
  public void setLogLevelEnum(LogLevel level) {
    postTask(new SetLogLevelEnumTask(this, level));
  }

  @Override
  public void joinRoom(String tokenNo, int role, LogLevel level) {
    postTask(new JoinRoomTask(this, tokenNo, role, level));
  }

  @Override
  public boolean isCameraZoomSupported() {
    return adaptee.isCameraZoomSupported();
  }

  @Override
  public void stopRemoteView(int uid) {
    postTask(new StopRemoteViewTask(this, uid));
  }

  @Override
  public boolean setTorchEnabled(boolean enabled) {
    return adaptee.setTorchEnabled(enabled);
  }

  @Override
  public void setOptionsScreen(OptionsInfo options, ScreenShareConfig capture) {
    postTask(new SetOptionsScreenTask(this, options, capture));
  }

  /**
   * Reads adaptee once without the lock for the common case. If it is still null, it checks again
   * under the lock, because SignTokenCallback may have set it in between. Only a task that still
   * finds no session is queued; otherwise the task runs on the caller's thread outside the lock.
   */
  private void postTask(Runnable task) {
    if (adaptee != null) {
      task.run();
      return;
    }
    synchronized (lock) {
      if (adaptee == null) {
        pendingTasks.add(task);
        return;
      }
    }
    task.run();
  }

  // Get video token
  private void requestVideoToken(final String auth, Context context,
                                 final ApiClient.ResultCallback<JsonObject> callback) {
    String url = getDeployBaseUrl(context) + "/api/v1/getVT";
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("u_sig", auth);
    jsonObject.addProperty("ts", String.valueOf(System.currentTimeMillis()));
    String body = new GsonBuilder().disableHtmlEscaping().create().toJson(jsonObject);
    // HttpTokenCallback extracts the reply's "data" object, or null on any error, and passes it to
    // the given callback.
    HttpRequest request = new HttpRequest(HttpRequest.Method.POST, url, body, new HttpTokenCallback(this, callback), 3000);
    request.setContentType("application/json");
    request.send();
  }
}
