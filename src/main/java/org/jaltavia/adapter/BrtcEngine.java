/*
 * Declares the calls an app makes on the real-time engine: joining and leaving rooms, local and
 * remote audio and video control, render views, screen share and camera settings. BrtcAdapter
 * implements it and holds most of these calls until a session exists. setEventHandler must come
 * before enterRoom, which starts the session. The volume getters and createVideoView work without
 * a session, while the torch and zoom queries and setTorchEnabled need one already.
 */
package org.jaltavia.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import org.jaltavia.engine2.ErrorListener;
import org.jaltavia.engine2.RtcTypes.AudioMode;
import org.jaltavia.engine2.RtcTypes.LogLevel;
import org.jaltavia.engine2.RtcTypes.NetworkQosParam;
import org.jaltavia.engine2.RtcTypes.RenderView;
import org.jaltavia.engine2.RtcTypes.StreamView;
import org.jaltavia.engine2.RtcTypes.SystemVolumeType;
import org.jaltavia.engine2.VideoViewHolder;
import org.jaltavia.engine2.model.param.AudioQualityConfig;
import org.jaltavia.engine2.model.param.JoinConfig;
import org.jaltavia.engine2.model.param.OptionsInfo;
import org.jaltavia.engine2.model.param.ScreenShareConfig;

public interface BrtcEngine {
  VideoViewHolder createVideoView(Context context);

  void setAudioPlayVolume(int volume);

  void setVideoViewHolder(VideoViewHolder videoViewHolder);

  /**
   * Starts the token request; queued calls take effect only after the reply has built the session.
   */
  void enterRoom(JoinConfig request);

  void setMuteRemoteAudio(int userId, boolean muted);

  void stopRemoteView(int uid);

  void setLocalMirror(boolean mirror);

  int getAudioCaptureVolume();

  void muteLocalVideo(boolean mute);

  void setStreamView(int streamType, VideoViewHolder videoViewHolder, StreamView streamView);

  void muteAllRemoteVideo(boolean mute);

  void setStreamViewAt(int position, StreamView view);

  void muteAllRemoteAudio(boolean mute);

  void setVolumeType(SystemVolumeType type);

  void pauseScreenShare();

  void setLogLevelEnum(LogLevel level);

  void setAudioQuality(AudioQualityConfig audioQualityConfig);

  void setNetworkQos(NetworkQosParam param);

  boolean isCameraTorchSupported();

  void setSubStreamEnabled(int streamType, boolean enabled);

  void setAudioCaptureVolume(int volume);

  void setViewHolderAt(int position, VideoViewHolder videoViewHolder);

  void muteLocalAudio(boolean mute);

  void joinRoom(String tokenNo, int role, LogLevel level);

  void setOptionsScreen(OptionsInfo options, ScreenShareConfig capture);

  void startLocalPreview();

  void stopLocalPreview();

  void setZoom(int zoom);

  /**
   * The result arrives through the listener, since the call itself may be queued until a session
   * exists.
   */
  void takeSnapshot(int userId, ErrorListener.SnapshotListener callback);

  boolean isCameraZoomSupported();

  void setAudioRoute(AudioMode route);

  void setLocalAudioEnabled(boolean enabled);

  void resumeScreenShare();

  void setVideoEncoderParam(OptionsInfo options);

  void leaveRoom();

  void setRenderView(RenderView view);

  void setOptionsFlag(boolean flag, OptionsInfo options);

  void setEnableAgc(boolean enable);

  void setRenderViewAt(int position, RenderView view);

  void setUserId(@NonNull String userId);

  boolean setTorchEnabled(boolean enabled);

  void setPriorRemoteStreamType(int streamType);

  /**
   * Must be called before enterRoom, which throws if no handler has been set.
   */
  void setEventHandler(ErrorListener eventHandler);

  void switchCamera();

  int getAudioPlayoutVolume();

  void destroy();

  void enableVolumeEvaluation(int interval);
}
