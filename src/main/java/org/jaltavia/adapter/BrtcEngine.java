package org.jaltavia.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import org.jaltavia.sdk.ErrorListener;
import org.jaltavia.sdk.RtcTypes.AudioFormat;
import org.jaltavia.sdk.RtcTypes.LogLevel;
import org.jaltavia.sdk.RtcTypes.NetworkQosParam;
import org.jaltavia.sdk.RtcTypes.RenderView;
import org.jaltavia.sdk.RtcTypes.StreamView;
import org.jaltavia.sdk.RtcTypes.SystemVolumeType;
import org.jaltavia.sdk.VideoViewHolder;
import org.jaltavia.sdk.model.config.AudioQualityConfig;
import org.jaltavia.sdk.model.config.JoinConfig;
import org.jaltavia.sdk.model.config.OptionsInfo;
import org.jaltavia.sdk.model.config.ScreenShareConfig;

/**
 * Engine operations; in BrtcAdapter most are queued until the session exists, while the boolean
 * queries need a live session.
 */
public interface BrtcEngine {
  VideoViewHolder createAdaptee(Context context);

  void setAudioPlayVolume(int volume);

  void setVideoViewHolder(VideoViewHolder videoViewHolder);

  /**
   * Starts the asynchronous token fetch; setEventHandler must be called first.
   */
  void enterRoom(JoinConfig request);

  void setMuteRemoteAudio(int userId, boolean muted);

  void setLogLevel(int level);

  void setEnableBeauty(boolean enable);

  int getVideoPreferredSize();

  void muteLocalVideo(boolean mute);

  void setStreamView(int streamType, VideoViewHolder videoViewHolder, StreamView streamView);

  void setEnableMirror(boolean enable);

  void setStreamViewAt(int position, StreamView view);

  void setVideoMirror(boolean enabled);

  void setVolumeType(SystemVolumeType type);

  void flushAdaptee();

  void setLogLevelEnum(LogLevel level);

  void setAudioQuality(AudioQualityConfig audioQualityConfig);

  void setNetworkQos(NetworkQosParam param);

  boolean isAdapteeReady();

  void setSubStreamEnabled(int streamType, boolean enabled);

  void setVideoResolution(int index);

  void setViewHolderAt(int position, VideoViewHolder videoViewHolder);

  void muteLocalAudio(boolean mute);

  void joinRoom(String tokenNo, int role, LogLevel level);

  void setOptionsScreen(OptionsInfo options, ScreenShareConfig capture);

  void startAdaptee();

  void pauseAdaptee();

  void setVideoFps(int fps);

  void setListenerPair(int eventType, ErrorListener.ErrorCallback callback);

  boolean isAdapteeActive();

  void setAudioFormat(AudioFormat format);

  void setAudioRoute(boolean isSpeaker);

  void resumeAdaptee();

  void setOptions(OptionsInfo options);

  void leaveRoom();

  void setRenderView(RenderView view);

  void setOptionsFlag(boolean flag, OptionsInfo options);

  void setEnableAgc(boolean enable);

  void setRenderViewAt(int position, RenderView view);

  void forwardRoom(@NonNull String tokenNo);

  boolean checkLocalAudio(boolean isEnable);

  void setAudioCaptureVolume(int volume);

  /**
   * Must be set before enterRoom, which throws otherwise.
   */
  void setEventHandler(ErrorListener eventHandler);

  void switchCamera();

  int getAudioPreferredSize();

  void destroy();

  void setVideoEncoderBitrate(int bitrateKbps);
}
