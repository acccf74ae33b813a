/*
 * Publishing side of a live session: it holds the engine weakly, registers itself on construction,
 * and turns publish, camera, watermark, transcoding, publish-url and inject-url requests into
 * RtcEngine calls. The audio and video mute choices live in two flags. applyMuteState sends them
 * to the RtcEngine only once startPublishing has set publishing; before that, setMuteMode just
 * records them. Methods that return int give -3 or ERR_NOT_READY once the engine has been
 * collected.
 */
package app.live;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveInjectStreamConfig;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.AgoraImage;

import java.lang.ref.WeakReference;

/**
 * 推流
 */
public class LivePusher {

    /**
     * Weak reference, so the pusher does not keep the engine alive; each engine-using method
     * re-reads it and returns early when it is gone.
     */
    private WeakReference<LiveEngine> engineRef;
    private final PusherListener listener;

    /**
     * Set only by startPublishing and not cleared here, setAudience included; applyMuteState
     * checks it before calling the RtcEngine.
     */
    private boolean publishing;
    private boolean videoEnabled;
    private boolean audioEnabled;

    public LivePusher(LiveEngine liveEngine, PusherListener listener){
        engineRef = new WeakReference<>(liveEngine);
        this.listener = listener;
        LiveEngine engine = engineRef.get();
        if(engine != null){
            // Dual-stream mode is turned on before registering, so remote viewers can ask for
            // either stream type.
            engine.getRtcEngine().enableDualStreamMode(true);
            engine.registerPusher(this);
        }
        // Default mode 3 sets both flags on; publishing is still false, so no mute call reaches
        // the engine yet.
        setMuteMode(3);
    }

    public int setTranscoding(LiveTranscoding transcoding){
        LiveEngine engine = engineRef.get();
        if(engine == null){
            return -3;
        }
        return engine.getRtcEngine().setLiveTranscoding(transcoding);
    }

    public PusherListener getListener(){
        return listener;
    }

    /**
     * 开始推流
     */
    public void startPublishing() {
        LiveEngine engine = engineRef.get();
        if(engine == null){
            return;
        }
        RtcEngine rtcEngine = engine.getRtcEngine();
        publishing = true;
        // Local video is turned on only when the join config allows video. The role becomes
        // broadcaster next, and then the stored mute flags are applied, now that publishing is
        // true.
        if (engine.getConfig().enableVideo) {
            rtcEngine.enableLocalVideo(true);
        }
        rtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);
        applyMuteState();
    }

    /**
     * 切换摄像头
     */
    public void switchCamera() {
        LiveEngine engine = engineRef.get();
        if(engine == null){
            return;
        }
        RtcEngine rtcEngine = engine.getRtcEngine();
        rtcEngine.switchCamera();
    }

    /**
     * 将连麦主播切换为观众
     */
    public void setAudience() {
        LiveEngine engine = engineRef.get();
        if(engine == null){
            return;
        }
        RtcEngine rtcEngine = engine.getRtcEngine();
        // Only the role changes; publishing stays true, so later setMuteMode calls still send mute
        // calls.
        rtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE);
    }

    public int addPublishUrl(String url, boolean supportTranscoder) {
        // A null or empty url is rejected before the engine lookup, so this returns
        // ERR_INVALID_ARGUMENT even when the engine is gone.
        if (android.text.TextUtils.isEmpty(url)) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        LiveEngine engine = engineRef.get();
        if(engine == null){
            return Constants.ERR_NOT_READY;
        }
        RtcEngine rtcEngine = engine.getRtcEngine();
        return rtcEngine.addPublishStreamUrl(url, supportTranscoder);
    }

    public int removePublishUrl(String url) {
        if (android.text.TextUtils.isEmpty(url)) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        LiveEngine engine = engineRef.get();
        if(engine == null){
            return Constants.ERR_NOT_READY;
        }
        RtcEngine rtcEngine = engine.getRtcEngine();
        return rtcEngine.removePublishStreamUrl(url);
    }

    public void setMuteMode(int muteMode) {
        // Unknown values match no case, keep both flags and just re-apply them. Example: mode 2
        // gives audioEnabled false and videoEnabled true, so while publishing, audio is muted and
        // video is not.
        switch (muteMode) {
            case 0: // audio and video muted
                audioEnabled = false;
                videoEnabled = false;
                break;
            case 2: // video only
                audioEnabled = false;
                videoEnabled = true;
                break;
            case 1: // audio only
                audioEnabled = true;
                videoEnabled = false;
                break;
            case 3: // audio and video
                audioEnabled = true;
                videoEnabled = true;
                break;
        }
        applyMuteState();
    }

    public int setVideoProfile(int resolution, int fps, int minBitRate, int maxBitRate){
        LiveEngine engine = engineRef.get();
        if(engine == null){
            return -3;
        }
        RtcEngine rtcEngine = engine.getRtcEngine();
        return rtcEngine.setVideoProfile(resolution, fps, minBitRate, maxBitRate);
    }

    /**
     * 添加水印
    */
    public void addWatermark(AgoraImage watermark) {
        LiveEngine engine = engineRef.get();
        if(engine == null){
            return;
        }
        RtcEngine rtcEngine = engine.getRtcEngine();
        rtcEngine.addVideoWatermark(watermark);
    }

    public void clearWatermarks(){
        LiveEngine engine = engineRef.get();
        if(engine == null){
            return;
        }
        RtcEngine rtcEngine = engine.getRtcEngine();
        rtcEngine.clearVideoWatermarks();
    }

    public int addInjectUrl(String streamUrl, LiveInjectStreamConfig config) {
        LiveEngine engine = engineRef.get();
        if(engine == null){
            return Constants.ERR_NOT_READY;
        }
        RtcEngine rtcEngine = engine.getRtcEngine();
        return rtcEngine.addInjectStreamUrl(streamUrl, config);
    }

    public int removeInjectUrl(String streamUrl) {
        LiveEngine engine = engineRef.get();
        if (engine == null) {
            return Constants.ERR_NOT_READY;
        }
        RtcEngine rtcEngine = engine.getRtcEngine();
        return rtcEngine.removeInjectStreamUrl(streamUrl);
    }

    private void applyMuteState() {
        LiveEngine engine = engineRef.get();
        if(engine == null){
            return;
        }
        RtcEngine rtcEngine = engine.getRtcEngine();
        if (publishing) {
            rtcEngine.muteLocalAudioStream(!audioEnabled);
            // Video mute is skipped when the config disables video, the same case in which
            // startPublishing never enabled local video; audio mute is applied either way.
            if (engine.getConfig().enableVideo) {
                rtcEngine.muteLocalVideoStream(!videoEnabled);
            }
        }
    }
}
