/*
 * Static entry point that keeps one shared engine object. create builds a LiveEngineImpl on first
 * use and afterwards hands the new context, app id and listener to update on the same object.
 * destroy releases it, clears the slot and shuts down the RtcEngine. Pushers and subscribers use
 * the abstract accessors to reach the RtcEngine and the join config.
 */
package app.live;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.RtcEngine;

import media.rtc.live.impl.LiveEngineImpl;

public abstract class LiveEngine {

    private static LiveEngineImpl instance;

    /**
     * A null context returns null and leaves the shared instance untouched; otherwise every call
     * returns the same object until destroy runs.
     */
    public static LiveEngine create(Context context, String appId, EngineEventListener listener){
        if(context == null){
            return null;
        }
        if(instance == null){
            instance = new LiveEngineImpl(context, appId, listener);
        }else{
            instance.update(context, appId, listener);
        }
        return instance;
    }

    /**
     * 获取媒体引擎版本
     */
    public static String getMediaEngineVersion(){
        return RtcEngine.getMediaEngineVersion();
    }

    /**
     * 获取Sdk版本
     */
    public static String getSdkVersion(){
        return RtcEngine.getSdkVersion();
    }

    /**
     * 释放sdk内部资源
     */
    public static synchronized void destroy(){
        if(instance == null){
            return;
        }
        // Release runs before the slot is cleared and RtcEngine.destroy runs last; a second call
        // finds null and returns at once.
        instance.release();
        instance = null;
        RtcEngine.destroy();
    }

    /**
     * 加入房间
     */
    public abstract int joinChannel(String appToken, String roomId, LiveConfig config, int uid);

    /**
     * 注册推流端
     */
    public abstract void registerPusher(LivePusher pusher);

    /**
     * 注册拉流端
     */
    public abstract void registerSubscriber(LiveSubscriber subscriber);

    public abstract RtcEngine getRtcEngine();

    public abstract LiveConfig getConfig();

    /**
     * 로컬영상 설정
     */
    public abstract int setupLocalVideo(SurfaceView view, int renderMode);

    /**
     * 로컬유저아이디
     */
    public abstract int getLocalUid();

    /**
     * 설정로그파일 경로
     */
    public abstract int setLogFile(String logPath);

    /**
     * Rtc서버와의 접속상태
     */
    public abstract int getConnectionState();
}
