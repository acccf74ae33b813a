/*
 * Adapts the TRTC SDK to the BaseSession interface used by the rest of the program. Each public
 * call takes one of three paths: it is wrapped in a task object and posted to the inherited
 * workerHandler, posted to mainHandler when it binds a view, or passed straight to a
 * TrtcEngineWrapper on the caller's thread. SDK callbacks arrive in the inner TrtcListener, which
 * keeps the remoteUsers map current, turns SDK codes into ErrorListener calls, and sends JSON
 * stats and event records over the VloudDataChannel. Instances come only from create(), which
 * registers the listener once the constructor has finished. The callback field is read by the
 * listener methods and the view-holder checks; setEventHandler passes a new listener to a queued
 * task instead of assigning it.
 */
package org.jaltavia.engine;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.dalsano.webrtc.Logging;
import org.dalsano.webrtc.sdk.VloudClient;
import org.dalsano.webrtc.sdk.VloudDataChannel;
import org.dalsano.webrtc.sdk.util.SystemMonitor;
import org.jaltavia.engine2.model.param.AudioQualityConfig;
import org.jaltavia.engine2.RtcTypes.AudioMode;
import org.jaltavia.engine2.RtcTypes.LogLevel;
import org.jaltavia.engine2.RtcTypes.RenderView;
import org.jaltavia.engine2.RtcTypes.RoomInfo;
import org.jaltavia.engine2.RtcTypes.StreamView;
import org.jaltavia.engine2.RtcTypes.SystemVolumeType;
import org.jaltavia.engine2.ErrorListener;
import org.jaltavia.engine2.VideoViewHolder;
import org.jaltavia.adapter.BaseSession;
import org.jaltavia.adapter.DelegatingSession;
import org.jaltavia.adapter.EngineConfig;
import org.jaltavia.sdk.adapter.utils.UserIdUtils;
import org.jaltavia.engine2.RtcTypes.NetworkQosParam;
import org.jaltavia.engine2.model.param.OptionsInfo;
import org.jaltavia.engine2.model.param.ScreenShareConfig;
import org.jaltavia.engine2.model.param.JoinConfig;
import org.jaltavia.engine2.model.info.RoomJoinInfo;
import org.jaltavia.engine2.model.info.StatisticsInfo;
import org.jaltavia.engine2.model.info.UserInfo;
import org.jaltavia.engine2.model.info.VolumeInfo;

/**
 * Session backed by the TRTC SDK: most setters queue task objects that receive this engine, and
 * the inner TrtcListener changes the shared fields below as SDK events arrive.
 */
public class TrtcEngine extends BaseSession {

    /**
     * Room identifier copied into every stats and event record and passed to getParentPath in the
     * join and user callbacks.
     */
    String roomId;
    String userId;
    /**
     * Listener that receives every event this engine reports; the listener methods and the
     * view-holder checks call it without a null check.
     */
    ErrorListener callback;

    // 分隔符
    public static final String DELIMITER = "@";

    /**
     * Start timestamp of the joinRoom event reported in onEnterRoom, which resets it to 0 after
     * each enter result.
     */
    public long joinTime = 0L;

    /**
     * getStutterLevel reports 0 only when the loss rate is strictly below lossThreshold and the
     * frame rate is strictly above fpsThreshold.
     */
    int lossThreshold = 2;
    int fpsThreshold = 25;
    int targetFps = 30;
    /**
     * Wrapper around the SDK. Some methods below call it directly on the caller's thread instead
     * of queuing a task.
     */
    TrtcEngineWrapper mediaController;

    private TrtcListener trtcListener;

    /**
     * Read only in the remote-stats loop, where it is compared as a string against "7.5".
     */
    private String sdkVersion = "7.8.9518";

    /**
     * Private, so create() is the only way in. It can register the listener as a separate step
     * once construction has finished.
     */
    private TrtcEngine(EngineConfig config) {
        super(config, "TBRTC");
        // context is inherited and read after super() returns, so the wrapper and VloudClient
        // receive whatever the base constructor set.
        mediaController = new TrtcEngineWrapper(context);
        trtcListener = new TrtcListener();
        // Log severity is set before VloudClient.initialize, so initialization runs at the error
        // level.
        VloudClient.setLogSeverity(Logging.Severity.LS_ERROR);
        VloudClient.initialize(context);
        // remoteUsers is assigned here, while the four state maps further down are initialized at
        // their declarations.
        remoteUsers = new HashMap<>();
    }

    public static TrtcEngine create(EngineConfig options) {
        TrtcEngine engine = new TrtcEngine(options);
        // Hooks trtcListener into the wrapper, so SDK events reach this engine from this point on.
        engine.registerListener();
        return engine;
    }

    @Override
    public void destroy() {
        // The null check is on workerThread, but the stop task goes to workerHandler.
        // StopCloudTask is queued before super.destroy() runs.
        if (workerThread != null) {
            workerHandler.post(new StopCloudTask(this));
        }
        super.destroy();
    }

    @Override
    public void setEventHandler(ErrorListener listener) {
        // The listener goes to a queued task, so a call made right after this one may still see
        // the previous callback value.
        workerHandler.post(new ErrorListenerTask(this, listener));
    }

    @Override
    public void setUserId(@NonNull String userId) {
        // Assigned right away without queuing. The stats and event records take the user id from
        // deviceIdentity.getUserId(), not from this field.
        this.userId = userId;
    }

    @Override
    public void leaveRoom() {
        // The SDK reports the result of leaving through TrtcListener.onExitRoom, which sends the
        // leaveRoom event and closes the data channel.
        workerHandler.post(new ExitCloudTask(this));
    }

    @Override
    public void switchCamera() {
        mediaController.switchCamera();
    }

    /**
     * Remote users keyed by the integer that parseIntOrDefault gives for the SDK's string id.
     * onRemoteUserEnterRoom adds entries, and a repeat id replaces the old holder.
     * onRemoteUserLeaveRoom removes them.
     */
    Map<Integer, StreamHolder> remoteUsers;
    OptionsInfo localStream;
    OptionsInfo screenStream;
    boolean cameraOn = false;
    boolean screenSharing = false;
    String callId;
    /**
     * Sink for all stats and event JSON. onExitRoom closes it, disposes it and sets it to null.
     */
    VloudDataChannel dataChannel;

    private void registerListener() {
        mediaController.setCallbackListener(trtcListener);
    }

    /**
     * Returns null for an id with no holder in remoteUsers; updateUserState falls back to a fresh
     * UserInfo in that case.
     */
    UserInfo getUserInfo(int userId) {
        StreamHolder holder = remoteUsers.get(userId);
        if (holder != null) {
            return holder.getStreamInfo();
        }
        return null;
    }

    @Override
    public void setLocalAudioEnabled(boolean enabled) {
        workerHandler.post(new AudioToggleTask(this, enabled));
    }

    @Override
    public void muteAllRemoteAudio(boolean mute) {
        workerHandler.post(new SubscribeAudioTask(this, mute));
    }

    @Override
    public void muteAllRemoteVideo(boolean mute) {
        workerHandler.post(new SubscribeVideoTask(this, mute));
    }

    @Override
    public void muteLocalVideo(boolean mute) {
        workerHandler.post(new CameraToggleTask(this, mute));
    }

    @Override
    public void stopRemoteView(int uid) {
        workerHandler.post(new RemoteViewStopTask(this, uid));
    }

    @Override
    public void setAudioCaptureVolume(int volume) {
        // Runs at once through the wrapper, not through workerHandler, so it can take effect
        // before tasks that are already queued.
        mediaController.setAudioCaptureVolume(volume);
    }

    @Override
    public void stopLocalPreview() {
        workerHandler.post(new VideoDisableTask(this));
    }

    @Override
    public void pauseScreenShare() {
        mediaController.pauseScreenShare();
    }

    @Override
    public void muteLocalAudio(boolean mute) {
        workerHandler.post(new MuteAudioTask(this, mute));
    }

    @Override
    public void setEnableAgc(boolean videoEnabled) {
        workerHandler.post(new CameraStopTask(this, videoEnabled));
    }

    @Override
    public int getAudioPlayoutVolume() {
        return mediaController.getAudioPlayoutVolume();
    }

    @Override
    public void startLocalPreview() {
        // Runs on the caller's thread, while stopLocalPreview queues VideoDisableTask. A stop
        // followed at once by a start can therefore run the restore before the queued disable.
        mediaController.restoreCameraPreview();
    }

    @Override
    public void setPriorRemoteStreamType(int streamType) {
        workerHandler.post(new PriorRemoteStreamTypeTask(this, streamType));
    }

    @Override
    public void enableVolumeEvaluation(int interval) {
        mediaController.enableVolumeEvaluation(interval);
    }

    @Override
    public void setMuteRemoteAudio(int uid, boolean mute) {
        workerHandler.post(new RemoteAudioMuteTask(this, mute, uid));
    }

    @Override
    public void resumeScreenShare() {
        mediaController.resumeScreenShare();
    }

    @Override
    public int getAudioCaptureVolume() {
        return mediaController.getAudioCaptureVolume();
    }

    @Override
    public void setLocalMirror(boolean mirror) {
        workerHandler.post(new LocalMirrorTask(this, mirror));
    }

    @Override
    public void setAudioPlayVolume(int volume) {
        mediaController.setAudioPlayoutVolume(volume);
    }

    @Override
    public boolean isCameraTorchSupported() {
        return mediaController.isCameraTorchSupported();
    }

    /**
     * Binds a new TrtcRenderView into the holder's container. The holder must be a
     * DelegatingSession; a null holder returns without doing anything.
     */
    void attachStream(VideoViewHolder holder) {
        if (holder == null) {
            return;
        }
        DelegatingSession container = (DelegatingSession) holder;
        // The cast depends on createVideoView returning a TrtcRenderView, which it does in this
        // class.
        TrtcRenderView view = (TrtcRenderView) createVideoView(container.getContext());
        view.attachContainer(container.getView());
        // Makes the new render view the container's delegate, so later operations on the holder go
        // to the TRTC view.
        container.setDelegate(view);
    }

    /**
     * With thresholds 2 and 25: loss 1 and fps 30 give 0; loss 2 and fps 30 give 1; loss 0 and fps
     * 25 give 1, because both comparisons are strict.
     */
    private int getStutterLevel(int lossRate, int fps) {
        if (lossRate < lossThreshold && fps > fpsThreshold) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Boxed Booleans act as three-way flags: a null argument leaves that field of the UserInfo as
     * it was, and only non-null values are written.
     */
    void updateUserState(int userId, Boolean videoAvailable, Boolean audioAvailable, Boolean subStreamEnabled, Boolean screenEnabled) {
        UserInfo info = getUserInfo(userId);
        if (info == null) {
            // The fallback UserInfo uses the decimal string of the integer id for both of its
            // constructor arguments.
            String id = intToString(userId);
            info = new UserInfo(id, id);
        }
        if (videoAvailable != null) {
            info.setVideoAvailable(videoAvailable);
        }
        if (audioAvailable != null) {
            info.setAudioAvailable(audioAvailable);
        }
        if (subStreamEnabled != null) {
            info.setSubStreamEnabled(subStreamEnabled);
        }
        if (screenEnabled != null) {
            info.setScreenEnabled(screenEnabled);
        }
    }

    /**
     * The screen argument picks which field takes the new value: true sets the screen flag, false
     * sets the sub-stream flag.
     */
    void updateUserMedia(UserInfo info, boolean screen, boolean enabled) {
        if (screen) {
            info.setScreenEnabled(enabled);
        } else {
            info.setSubStreamEnabled(enabled);
        }
        // The anchor state before the update is kept so the SDK role is only changed when the
        // state actually flips.
        boolean wasAnchor = info.isAnchor();
        // A user is an anchor unless both the screen and sub-stream flags are set. For example,
        // screen=true and sub-stream=true give anchor=false; turning either flag off makes
        // anchor=true again.
        info.setAnchor(!(info.isScreenEnabled() && info.isSubStreamEnabled()));
        if (wasAnchor != info.isAnchor()) {
            // 角色变化时同步到 TRTC
            mediaController.setClientRole(info.isAnchor());
        }
    }

    /**
     * Per-user boolean state keyed by integer user id, initialized at declaration.
     */
    Map<Integer, Boolean> remoteAudioStates = new HashMap<>();
    Map<Integer, Boolean> remoteVideoStates = new HashMap<>();
    Map<Integer, Boolean> remoteSubStreamStates = new HashMap<>();
    Map<Integer, Boolean> remoteScreenStates = new HashMap<>();

    @Override
    public void setSubStreamEnabled(int userId, boolean mute) {
        workerHandler.post(new RemoteVideoMuteTask(this, mute, userId));
    }

    @Override
    public void setStreamViewAt(int userId, StreamView streamView) {
        workerHandler.post(new RemoteStreamTypeTask(this, userId, streamView));
    }

    @Override
    public void setVideoViewHolder(VideoViewHolder view) {
        // Rejected before anything is posted, because attachStream, reached through the posted
        // task, casts the holder to DelegatingSession.
        if (!(view instanceof DelegatingSession)) {
            callback.onError(-1);
            return;
        }
        // View binding is posted to mainHandler, while stream settings for the same view go
        // through workerHandler.
        mainHandler.post(new LocalPreviewTask(this, view));
    }

    /**
     * Uses the same rule as setVideoViewHolder: a non-DelegatingSession view reports -1 and returns
     * before anything is posted.
     */
    @Override
    public void setViewHolderAt(int userId, VideoViewHolder view) {
        if (!(view instanceof DelegatingSession)) {
            callback.onError(-1);
            return;
        }
        mainHandler.post(new RemoteViewStartTask(this, view, userId));
    }

    @Override
    public void setRenderViewAt(int userId, RenderView renderView) {
        workerHandler.post(new RemoteFillModeTask(this, userId, renderView));
    }

    @Override
    public void setStreamView(int uid, VideoViewHolder videoView, StreamView streamView) {
        workerHandler.post(new RemoteViewSetupTask(this, uid, videoView, streamView));
    }

    /**
     * Local media flags that start enabled; shown code reads neither.
     */
    boolean audioEnabled = true;
    boolean videoEnabled = true;

    @Override
    public void setOptionsFlag(boolean screen, OptionsInfo encoderConfig) {
        // The screen flag and encoder config go to ScreenProfileTask, which decides which stream
        // the profile applies to.
        workerHandler.post(new ScreenProfileTask(this, screen, encoderConfig));
    }

    @Override
    public void joinRoom(String appEvent, int eventId, LogLevel level) {

    }

    @Override
    public void takeSnapshot(int userId, ErrorListener.SnapshotListener callback) {
        // The snapshot listener is handed to the queued task and receives the result when that
        // task runs.
        workerHandler.post(new SnapshotTask(this, userId, callback));
    }

    @Override
    public void setRenderView(RenderView renderView) {
        workerHandler.post(new FillModeTask(this, renderView));
    }

    @Override
    public void setAudioQuality(AudioQualityConfig audioQualityConfig) {
        workerHandler.post(new AudioQualityTask(this, audioQualityConfig));
    }

    @Override
    public VideoViewHolder createVideoView(Context context) {
        // Always a TrtcRenderView; attachStream casts the result back to that type.
        return new TrtcRenderView(context);
    }

    @Override
    public void enterRoom(JoinConfig serverConfig) {
        // Joining goes through this queued task. The SDK reports the result in
        // TrtcListener.onEnterRoom, which uses joinTime as the start of the joinRoom event.
        workerHandler.post(new StartCloudTask(this, serverConfig));
    }

    @Override
    public void setAudioRoute(AudioMode route) {
        // The route goes to the wrapper as the integer from AudioMode.getValue().
        mediaController.setAudioRoute(route.getValue());
    }

    @Override
    public void setZoom(int zoom) {
        mediaController.setZoom(zoom);
    }

    @Override
    public void setVideoEncoderParam(OptionsInfo localProfile) {
        workerHandler.post(new VideoProfileTask(this, localProfile));
    }

    @Override
    public void setLogLevelEnum(LogLevel logConfig) {
        workerHandler.post(new LogLevelTask(this, logConfig));
    }

    @Override
    public void setNetworkQos(NetworkQosParam networkConfig) {
        workerHandler.post(new NetworkQosTask(this, networkConfig));
    }

    @Override
    public boolean isCameraZoomSupported() {
        return mediaController.isCameraZoomSupported();
    }

    @Override
    public boolean setTorchEnabled(boolean torch) {
        return mediaController.setTorchEnabled(torch);
    }

    @Override
    public void setOptionsScreen(OptionsInfo options, ScreenShareConfig screenShareConfig) {
        // Starts screen sharing on the caller's thread; the SDK reports start and stop through
        // onScreenCaptureStarted and onScreenCaptureStopped.
        mediaController.startScreenShare(options, screenShareConfig);
    }

    @Override
    public void setVolumeType(SystemVolumeType type) {
        mediaController.setSystemVolumeType(type);
    }

    /**
     * Turns one TRTC statistics snapshot into a StatisticsInfo for callback.onStatistics. Along
     * the way it sends one JSON record over dataChannel for each local and each remote stream
     * entry.
     */
    private StatisticsInfo buildStatsReport(TRTCStatistics stats) {
        StatisticsInfo statsReport = new StatisticsInfo();
        // Summary numbers are copied from the SDK snapshot; the local and remote lists start empty
        // and are filled in the loops below.
        statsReport.appCpu = stats.appCpu;
        statsReport.rtt = stats.rtt;
        statsReport.upLoss = stats.upLoss;
        statsReport.downLoss = stats.downLoss;
        statsReport.sendBytes = stats.sendBytes;
        statsReport.receiveBytes = stats.receiveBytes;
        statsReport.localArray = new ArrayList<>();
        statsReport.remoteArray = new ArrayList<>();
        // A single allStats object is shared by every record this call sends; each loop pass
        // overwrites its framerate, bitrate and resolution before serializing.
        JsonObject allStats = new JsonObject();
        JsonArray transport = new JsonArray();
        JsonObject transportItem = new JsonObject();
        // Only rtt and the CPU figures come from the SDK; the other transport fields and the
        // zero-valued blocks below hold the same fixed values in every report.
        transportItem.addProperty("ip", "");
        transportItem.addProperty("type", "");
        transportItem.addProperty("localIp", "");
        transportItem.addProperty("localCandidateType", "");
        transportItem.addProperty("remoteCandidateType", "");
        transportItem.addProperty("networkType", "");
        transportItem.addProperty("rtt", statsReport.rtt);
        transport.add(transportItem);
        JsonObject cpu = new JsonObject();
        cpu.addProperty("appCpu", statsReport.appCpu);
        cpu.addProperty("systemCpu", stats.systemCpu);
        JsonObject audioPacketLoss = new JsonObject();
        audioPacketLoss.addProperty("upload", 0);
        audioPacketLoss.addProperty("download", 0);
        JsonObject videoPacketLoss = new JsonObject();
        videoPacketLoss.addProperty("upload", 0);
        videoPacketLoss.addProperty("download", 0);
        JsonObject packetLossObj = new JsonObject();
        packetLossObj.add("audio", audioPacketLoss);
        packetLossObj.add("video", videoPacketLoss);
        JsonObject audioStat = new JsonObject();
        audioStat.addProperty("jitter", 0);
        audioStat.addProperty("interruptionCount", 0);
        audioStat.addProperty("interruptionDuration", 0);
        JsonObject videoStat = new JsonObject();
        videoStat.addProperty("jitter", 0);
        videoStat.addProperty("interruptionCount", 0);
        videoStat.addProperty("interruptionDuration", 0);
        JsonObject quality = new JsonObject();
        quality.add("audio", audioStat);
        quality.add("video", videoStat);
        JsonObject audioFrames = new JsonObject();
        audioFrames.addProperty("packetsSent", 0);
        audioFrames.addProperty("packetsReceived", 0);
        audioFrames.addProperty("bytesSent", 0);
        audioFrames.addProperty("bytesReceived", 0);
        audioFrames.addProperty("framesEncoded", 0);
        audioFrames.addProperty("framesDecoded", 0);
        audioFrames.addProperty("framesSent", 0);
        JsonObject videoFrames = new JsonObject();
        videoFrames.addProperty("packetsSent", 0);
        videoFrames.addProperty("packetsReceived", 0);
        videoFrames.addProperty("bytesSent", 0);
        videoFrames.addProperty("bytesReceived", 0);
        videoFrames.addProperty("framesEncoded", 0);
        videoFrames.addProperty("framesDecoded", 0);
        videoFrames.addProperty("framesSent", 0);
        JsonObject av = new JsonObject();
        av.add("audio", audioFrames);
        av.add("video", videoFrames);
        JsonObject bandwidth = new JsonObject();
        bandwidth.addProperty("download", 0);
        bandwidth.addProperty("upload", 0);
        allStats.add("transport", transport);
        allStats.add("cpu", cpu);
        allStats.addProperty("audioLevel", 0);
        allStats.add("packetLoss", packetLossObj);
        allStats.add("quality", quality);
        allStats.add("statistics", av);
        allStats.add("bandwidth", bandwidth);
        // Each local stream entry, such as main and sub stream, gives one "push" record.
        if (!stats.localArray.isEmpty()) {
            for (TRTCStatistics.TRTCLocalStatistics stat : stats.localArray) {
                StatisticsInfo.LocalStatistics local = new StatisticsInfo.LocalStatistics();
                local.width = stat.width;
                local.height = stat.height;
                local.frameRate = stat.frameRate;
                local.videoBitrate = stat.videoBitrate;
                local.audioSampleRate = stat.audioSampleRate;
                local.audioBitrate = stat.audioBitrate;
                local.streamType = stat.streamType;
                statsReport.localArray.add(local);
                JsonObject audioSent = new JsonObject();
                audioSent.addProperty("upload", local.audioBitrate);
                audioSent.addProperty("download", 0);
                JsonObject videoSent = new JsonObject();
                videoSent.addProperty("upload", local.videoBitrate);
                videoSent.addProperty("download", 0);
                JsonObject bitrate = new JsonObject();
                bitrate.add("audio", audioSent);
                bitrate.add("video", videoSent);
                JsonObject resolution = new JsonObject();
                resolution.addProperty("width", local.width);
                resolution.addProperty("height", local.height);
                // These keys are replaced on each pass. Because gson serializes right before send,
                // each record carries the values of its own stream.
                allStats.addProperty("framerate", local.frameRate);
                allStats.add("bitrate", bitrate);
                allStats.add("resolution", resolution);
                JsonObject content = new JsonObject();
                content.addProperty("type", "stats");
                // For local records the stream and the user are both this device's user id,
                // converted with intToString.
                content.addProperty("stream", intToString(deviceIdentity.getUserId()));
                content.addProperty("ts", System.currentTimeMillis());
                content.add("stats", allStats);
                content.addProperty("user", intToString(deviceIdentity.getUserId()));
                content.addProperty("room", roomId);
                content.addProperty("remote", "");
                content.addProperty("flow", "push");
                content.addProperty("platform", "Android");
                content.addProperty("version", "0.0.5");
                content.addProperty("webrtcType", 1);
                content.addProperty("callId", callId);
                content.addProperty("audio_stutter", 0);
                // Local stutter compares the session's overall upLoss with this stream's frame
                // rate. For example, upLoss 3 and 30 fps give 1.
                content.addProperty("video_stutter", getStutterLevel(statsReport.upLoss, local.frameRate));
                content.addProperty("mem", SystemMonitor.getMemoryUsagePercent(context));
                content.addProperty("comments", "");
                content.addProperty("upLossRate", statsReport.upLoss);
                content.addProperty("downLossRate", 0);
                content.addProperty("downLink", 0);
                content.addProperty("blockOp", 0);
                Log.d("Debug", "TXRTC.TRTCToBRTCStatistics(): [statistics] " + gson.toJson(content));
                // Serialized and sent once per local stream; two local entries mean two messages
                // on the channel.
                dataChannel.send(gson.toJson(content));
            }
        }
        // Each remote stream entry gives one "pull" record that names the remote user in both
        // stream and remote.
        if (!stats.remoteArray.isEmpty()) {
            for (TRTCStatistics.TRTCRemoteStatistics stat : stats.remoteArray) {
                StatisticsInfo.RemoteStatistics remote = new StatisticsInfo.RemoteStatistics();
                remote.userId = stat.userId;
                remote.finalLoss = stat.finalLoss;
                remote.width = stat.width;
                remote.height = stat.height;
                remote.frameRate = stat.frameRate;
                remote.videoBitrate = stat.videoBitrate;
                remote.audioSampleRate = stat.audioSampleRate;
                remote.audioBitrate = stat.audioBitrate;
                // The versions are compared as strings, character by character. For "7.8.9518"
                // against "7.5", the first differing characters are '8' and '5', so the result is
                // positive and jitterBufferDelay is left as it was.
                if (sdkVersion == null || sdkVersion.compareTo("7.5") < 0) {
                    remote.jitterBufferDelay = -1;
                }
                remote.streamType = stat.streamType;
                statsReport.remoteArray.add(remote);
                JsonObject audioReceived = new JsonObject();
                audioReceived.addProperty("upload", 0);
                audioReceived.addProperty("download", remote.audioBitrate);
                JsonObject videoReceived = new JsonObject();
                videoReceived.addProperty("upload", 0);
                videoReceived.addProperty("download", remote.videoBitrate);
                JsonObject bitrate = new JsonObject();
                bitrate.add("audio", audioReceived);
                bitrate.add("video", videoReceived);
                JsonObject resolution = new JsonObject();
                resolution.addProperty("width", remote.width);
                resolution.addProperty("height", remote.height);
                allStats.addProperty("framerate", remote.frameRate);
                allStats.add("bitrate", bitrate);
                allStats.add("resolution", resolution);
                JsonObject content = new JsonObject();
                content.addProperty("type", "stats");
                // Remote records use the SDK's string user id as given, while user stays this
                // device's id.
                content.addProperty("stream", stat.userId);
                content.addProperty("ts", System.currentTimeMillis());
                content.add("stats", allStats);
                content.addProperty("user", intToString(deviceIdentity.getUserId()));
                content.addProperty("room", roomId);
                content.addProperty("remote", stat.userId);
                content.addProperty("flow", "pull");
                content.addProperty("platform", "Android");
                content.addProperty("version", "0.0.5");
                content.addProperty("webrtcType", 1);
                content.addProperty("callId", callId);
                content.addProperty("audio_stutter", 0);
                // Remote stutter uses the per-user finalLoss, not the session-wide downLoss.
                content.addProperty("video_stutter", getStutterLevel(remote.finalLoss, remote.frameRate));
                content.addProperty("mem", SystemMonitor.getMemoryUsagePercent(context));
                content.addProperty("comments", "");
                content.addProperty("upLossRate", 0);
                // downLossRate is the session-wide figure, so every remote record sent from one
                // snapshot carries the same value.
                content.addProperty("downLossRate", statsReport.downLoss);
                content.addProperty("downLink", 0);
                content.addProperty("blockOp", 0);
                dataChannel.send(gson.toJson(content));
            }
        }
        // The returned report holds every local and remote entry, even though the records above
        // have already been sent one by one.
        return statsReport;
    }

    /**
     * Builds an action record with the current roomId and callId through the inherited
     * buildActionJson and sends it at once over dataChannel.
     */
    void reportEvent(String event, String options,
                             long startTime, long endTime, int success) {
        String actionJson = buildActionJson(event, options, roomId, callId, startTime, endTime, success);
        dataChannel.send(actionJson);
    }

    /**
     * Receives TRTC SDK events and turns them into ErrorListener calls. Inner class, so it reads
     * and changes the engine's fields directly.
     */
    public class TrtcListener extends TRTCCloudListener {

        private static final String TAG = "TXRTCListener";

        /**
         * 错误回调
         */
        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            Log.d(TAG, "TXRTCListener.onError(): [errCode, errMsg, extraInfo] " + errCode + ":" + errMsg);
            // Every SDK error code collapses to -1 for the listener; the real code and message
            // reach only the log.
            callback.onError(-1);
        }

        /**
         * 警告回调
         */
        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
            // Warnings are only logged and never passed to the listener.
            Log.d(TAG, "TXRTCListener.onWarning(): [warningCode, warningMsg, extraInfo] " + warningCode + ":" + warningMsg);
        }

        /**
         * 进房结果
         */
        @Override
        public void onEnterRoom(long result) {
            Log.d(TAG, "TXRTCListener.onEnterRoom(): [result] " + result);
            // A negative result counts as failure (success 0), anything else as success (1). The
            // event spans from joinTime to now.
            reportEvent("joinRoom", buildDeviceInfoJson(), joinTime, System.currentTimeMillis(), result < 0 ? 0 : 1);
            // Reset before the failure check, so both outcomes clear the start time.
            joinTime = 0;
            // A failed entry stops here, and onJoinedRoom is not called.
            if (result < 0) {
                return;
            }
            callback.onJoinedRoom(getParentPath(roomId), deviceIdentity.getUserId(), new RoomJoinInfo());
        }

        /**
         * 离开房间
         */
        @Override
        public void onExitRoom(int reason) {
            Log.d(TAG, "TXRTCListener.onExitRoom(): [reason] " + reason);
            // Reason 0 counts as a normal quit; every other reason counts as dropped.
            if (reason == 0) {
                callback.onLeaveRoom(RoomInfo.BRtcUserOfflineReasonQuit);
            } else {
                callback.onLeaveRoom(RoomInfo.BRtcUserOfflineReasonDropped);
            }
            String leaveReason = "none";
            // Reasons 1 and 2 also fire onEvicted or onRoomClosed and name the leave reason; any
            // other value keeps "none".
            switch (reason) {
                case 1:
                    leaveReason = "evicted";
                    callback.onEvicted(roomId, deviceIdentity.getUserId());
                    break;
                case 2:
                    callback.onRoomClosed(roomId);
                    leaveReason = "room_close";
                    break;
                default:
                    break;
            }
            // Start and end are both the current time, so the leave event has zero or near-zero
            // duration.
            reportEvent("leaveRoom", leaveReason, System.currentTimeMillis(), System.currentTimeMillis(), 1);
            // Runs after reportEvent so the leave record is sent before the channel is closed.
            // Setting the field to null stops the guard from disposing it a second time.
            if (dataChannel != null) {
                dataChannel.close();
                VloudDataChannel.dispose(dataChannel);
                dataChannel = null;
            }
        }

        /**
         * 远端用户进房
         */
        @Override
        public void onRemoteUserEnterRoom(String userId) {
            // Ids that fail UserIdUtils.isValid are skipped entirely: no holder is stored and no
            // callback fires.
            if (UserIdUtils.isValid(userId)) {
                // Callback
                remoteUsers.put(parseIntOrDefault(userId), new StreamHolder(userId));
                callback.onUserJoined(getParentPath(roomId), parseIntOrDefault(userId));
            }
        }

        /**
         * 远端用户退出房间，统一记为 BRtcUserOfflineReasonQuit
         */
        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            if (UserIdUtils.isValid(userId)) {
                // 移除
                remoteUsers.remove(parseIntOrDefault(userId));
                // Callback
                callback.onUserLeave(getParentPath(roomId), parseIntOrDefault(userId), RoomInfo.BRtcUserOfflineReasonQuit);
            }
        }

        /**
         * SDK 跟服务器的连接断开
         */
        @Override
        public void onConnectionLost() {
            Log.d(TAG, "TXRTCListener.onConnectionLost(): [] ");
            // Each of the three connection events passes a fixed state code: 0 on loss, 3 while
            // reconnecting, 2 on recovery.
            callback.onConnectionChangedToState(0);
        }

        /**
         * SDK 跟服务器连接恢复
         */
        @Override
        public void onConnectionRecovery() {
            Log.d(TAG, "TXRTCListener.onConnectionRecovery(): [] ");
            callback.onConnectionChangedToState(2);
        }

        /**
         * SDK 跟服务器连接断开，正在重连
         */
        @Override
        public void onTryToReconnect() {
            Log.d(TAG, "TXRTCListener.onTryToReconnect(): [] ");
            callback.onConnectionChangedToState(3);
        }

        /**
         * 网络质量
         *
         * @param localQuality  上行网络质量
         * @param remoteQuality 下行网络质量
         */
        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {

        }

        /**
         * 统计数据
         *
         * @param statistics 状态数据，包括了 SDK 当前的音视频统计信息
         */
        @Override
        public void onStatistics(TRTCStatistics statistics) {
            // Builds the report, which also sends the per-stream records, and passes the result to
            // the listener.
            callback.onStatistics(buildStatsReport(statistics));
        }

        /**
         * 首帧本地音频数据
         */
        @Override
        public void onSendFirstLocalAudioFrame() {
            Log.d(TAG, "TXRTCListener.onSendFirstLocalAudioFrame(): [] ");
            // Local first-frame events report this device's user id from deviceIdentity; the
            // stream type is only logged.
            callback.onSendFirstLocalAudioFrame(deviceIdentity.getUserId());
        }

        /**
         * 首帧本地视频数据
         */

        @Override
        public void onSendFirstLocalVideoFrame(int streamType) {
            Log.d(TAG, "TXRTCListener.onSendFirstLocalVideoFrame(): [streamType] " + streamType);
            callback.onSendFirstLocalVideoFrame(deviceIdentity.getUserId());
        }

        /**
         * 首帧远程音频数据
         */
        @Override
        public void onFirstAudioFrame(String userId) {
            Log.d(TAG, "TXRTCListener.onFirstAudioFrame(): [userId] " + userId);
            // Skipped when the id is null or fails validation, so only parseable users reach the
            // listener.
            if (userId != null && UserIdUtils.isValid(userId)) {
                callback.onFirstRemoteAudioFrame(parseIntOrDefault(userId));
            }
        }

        /**
         * 首帧远端视频显示
         */
        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            Log.d(TAG, "TXRTCListener.onFirstVideoFrame(): [userId, streamType, width, height] " + userId + "  " + streamType + "  " + width + "  " + height);
            deviceIdentity.getUserId();
            // The validity check runs only for non-null ids; a null id goes on to
            // parseIntOrDefault.
            if (userId != null && !UserIdUtils.isValid(userId)) {
                return;
            }
            int uid = parseIntOrDefault(userId);
            // When the user has no holder, the video size is not stored, but the listener is still
            // told the frame was rendered.
            StreamHolder holder = remoteUsers.get(uid);
            if (holder != null) {
                holder.setVideoSize(width, height);
            }
            // Callback
            callback.onFirstVideoFrameRendered(uid, width, height);
        }

        /* 设备事件通知 **/

        /**
         * 声音路由已更改
         */
        @Override
        public void onAudioRouteChanged(int newRoute, int oldRoute) {
            Log.d(TAG, "TXRTCListener.onAudioRouteChanged(): [newRoute, oldRoute] " + newRoute + "  " + oldRoute);
        }

        /**
         * 摄像头准备就绪
         */
        @Override
        public void onCameraDidReady() {
            Log.d(TAG, "TXRTCListener.onCameraDidReady(): [] ");
        }

        /**
         * 麦克风准备就绪
         */
        @Override
        public void onMicDidReady() {
            Log.d(TAG, "TXRTCListener.onMicDidReady(): [] ");
        }

        /**
         * 远端用户是否存在可播放的音频
         *
         * @param userId    用户标识
         * @param available 音频是否开启
         */
        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            Log.d(TAG, "TXRTCListener.onUserAudioAvailable(): [userId, available] " + userId + "  " + available);
            if (UserIdUtils.isValid(userId)) {
                int uid = parseIntOrDefault(userId);
                // Only the audio flag is updated; the three other flags stay null and are left
                // unchanged.
                updateUserState(uid, null, available, null, null);
                callback.onUserAudioAvailable(uid, available);
            }
        }

        /**
         * 远端用户是否存在可播放的主画面（即：该用户是否开启了摄像头）
         *
         * @param userId    用户标识
         * @param available 画面是否开启
         */
        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            Log.d(TAG, "TXRTCListener.onUserVideoAvailable(): [userId, available] " + userId + "  " + available);
            if (UserIdUtils.isValid(userId)) {
                int uid = parseIntOrDefault(userId);
                // Only the video flag is updated, then the listener is told.
                updateUserState(uid, available, null, null, null);
                callback.onUserVideoAvailable(uid, available);
            }
        }

        /**
         * 远端用户是否存在可播放的辅流画面
         *
         * @param userId    用户标识
         * @param available 屏幕分享是否开启
         */
        @Override
        public void onUserSubStreamAvailable(String userId, boolean available) {
            Log.d(TAG, "TXRTCListener.onUserSubStreamAvailable(): [userId, available] " + userId + "  " + available);
            if (UserIdUtils.isValid(userId)) {
                // Sub-stream availability goes only to the listener; updateUserState is not
                // called, so UserInfo keeps its sub-stream flag.
                callback.onUserSubStreamAvailable(parseIntOrDefault(userId), available);
            }
        }

        /**
         * 开始推流
         */
        @Override
        public void onStartPublishing(int err, String errMsg) {
            // Publishing results are only logged and do not reach the listener.
            Log.d(TAG, "TXRTCListener.onStartPublishing(): [err, errMsg] " + err + ":" + errMsg);
        }

        /**
         * 停止推流
         */
        @Override
        public void onStopPublishing(int err, String errMsg) {
            Log.d(TAG, "TXRTCListener.onStopPublishing(): [err, errMsg] " + err + ":" + errMsg);
        }

        @Override
        public void onStartPublishCDNStream(int err, String errMsg) {

        }

        @Override
        public void onStopPublishCDNStream(int err, String errMsg) {

        }

        @Override
        public void onSetMixTranscodingConfig(int err, String errMsg) {

        }

        /**
         * 自定义消息丢失的事件回调
         */
        @Override
        public void onMissCustomCmdMsg(String userId, int cmdID, int errCode, int missed) {

        }

        /**
         * 收到自定义消息的事件回调
         */
        @Override
        public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {

        }

        /**
         * 收到SEI消息的回调
         */
        @Override
        public void onRecvSEIMsg(String userId, byte[] message) {

        }

        /**
         * 切换角色的结果回调
         */
        @Override
        public void onSwitchRole(int errCode, String errMsg) {
            // The SDK's role-switch result after setClientRole is only logged.
            Log.d(TAG, "TXRTCListener.onSwitchRole(): [errCode, errMsg] " + errCode + ":" + errMsg);
        }

        /**
         * 跨房连麦请求结果
         */
        @Override
        public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
            Log.d(TAG, "TXRTCListener.onConnectOtherRoom(): [userId, errCode, errMsg] " + userId + "  " + errCode + ":" + errMsg);
        }

        /**
         * 跨房连麦结束通知
         */
        @Override
        public void onDisConnectOtherRoom(int errCode, String errMsg) {
            Log.d(TAG, "TXRTCListener.onDisConnectOtherRoom(): [errCode, errMsg] " + errCode + ":" + errMsg);
        }

        /**
         * 屏幕分享开启
         */
        @Override
        public void onScreenCaptureStarted() {
            // The screen-capture events pass straight to the listener without changing any engine
            // state.
            callback.onScreenCaptureStarted();
        }

        /**
         * 屏幕分享停止
         */
        @Override
        public void onScreenCaptureStopped(int reason) {
            callback.onScreenCaptureStopped(reason);
        }

        /**
         * 屏幕分享暂停
         */
        @Override
        public void onScreenCapturePaused() {
            callback.onScreenCapturePaused();
        }

        /**
         * 屏幕分享恢复
         */
        @Override
        public void onScreenCaptureResumed() {
            callback.onScreenCaptureResumed();
        }

        /**
         * 测速结果
         */
        @Override
        public void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult result, int currentCount, int totalCount) {

        }


        @Override
        public void onAudioEffectFinished(int effectId, int code) {

        }

        /**
         * 音量等级提示
         */
        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            ArrayList<VolumeInfo> volumes = new ArrayList<>();
            // A null list from the SDK becomes an empty list, and the listener is still called
            // with totalVolume.
            if (userVolumes != null) {
                for (TRTCCloudDef.TRTCVolumeInfo info : userVolumes) {
                    // Each entry keeps the SDK's string user id and its volume.
                    volumes.add(new VolumeInfo(info.userId, info.volume));
                }
            }
            callback.onUserVoiceVolume(volumes, totalVolume);
        }
    }
}
