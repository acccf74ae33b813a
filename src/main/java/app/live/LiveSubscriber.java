/*
 * Receiving side of a live session: it holds the engine weakly and registers itself on
 * construction. For each remote uid, subscribe binds a render view, picks the stream type and
 * render mode, and mutes or unmutes that user's audio and video. unsubscribe unbinds the view and
 * mutes both streams.
 */
package app.live;

import android.util.Log;
import android.view.SurfaceView;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.lang.ref.WeakReference;

/**
 * 拉流端
 */
public class LiveSubscriber {

    private static final String TAG = "g";

    private WeakReference<LiveEngine> engineRef;
    private final SubscriberListener listener;

    public LiveSubscriber(LiveEngine liveEngine, SubscriberListener listener){
        engineRef = new WeakReference<>(liveEngine);
        this.listener = listener;
        LiveEngine engine = engineRef.get();
        if(engine != null){
            engine.registerSubscriber(this);
        }
    }

    public SubscriberListener getListener(){
        return listener;
    }

    /**
     * 订阅远程媒体流
     * @param uid 播主
     */
    public void subscribe(int uid, int muteMode, SurfaceView remoteView, int renderMode, int streamType) {
        LiveEngine engine = engineRef.get();
        if(engine == null){
            Log.e(TAG, "LiveEngine is null, none subscribing...");
            return;
        }

        RtcEngine rtcEngine = engine.getRtcEngine();
        // The view binding, stream type and render mode are set before the mute calls; renderMode
        // goes both into the canvas and into setRemoteRenderMode.
        rtcEngine.setupRemoteVideo(new VideoCanvas(remoteView, renderMode, uid));
        rtcEngine.setRemoteVideoStreamType(uid, streamType);
        rtcEngine.setRemoteRenderMode(uid, renderMode);

        boolean audioOpen = false;
        boolean videoOpen = false;
        // Any value other than 0, 1 or 2 falls to default and opens both streams, unlike
        // LivePusher.setMuteMode. Example: muteMode 1 sends muteRemoteAudioStream(uid, false) and
        // muteRemoteVideoStream(uid, true).
        switch (muteMode) {
            case 0: // audio and video muted
                audioOpen = false;
                videoOpen = false;
                break;
            case 1: // audio only
                audioOpen = true;
                videoOpen = false;
                break;
            case 2: // video only
                audioOpen = false;
                videoOpen = true;
                break;
            default: // audio and video
                audioOpen = true;
                videoOpen = true;
                break;
        }
        rtcEngine.muteRemoteAudioStream(uid, !audioOpen);
        rtcEngine.muteRemoteVideoStream(uid, !videoOpen);
    }

    public void unsubscribe(int uid) {
        LiveEngine engine = engineRef.get();
        if(engine == null){
            Log.e(TAG, "LiveEngine is null while unsubscribing");
            return;
        }
        RtcEngine rtcEngine = engine.getRtcEngine();
        // A canvas with a null view unbinds rendering for this uid, and both of its streams are
        // then muted.
        rtcEngine.setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        rtcEngine.muteRemoteAudioStream(uid, true);
        rtcEngine.muteRemoteVideoStream(uid, true);
    }
}
