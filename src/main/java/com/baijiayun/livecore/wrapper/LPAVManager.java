package com.baijiayun.livecore.wrapper;

import com.baijia.baijiashilian.liveplayer.LivePlayer;
import com.baijiayun.bjyrtcengine.BJYRtcEngine;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.wrapper.impl.LPRTCPlayerReplaceImpl;
import com.baijiayun.livecore.wrapper.impl.LPRTCRecorderImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * The room's media: one RTC engine, joined to the room with the room's RTC token, its recorder
 * (this user's camera and microphone) and its player (the others').
 */
public class LPAVManager {

    private final BJYRtcEngine engine;
    private final LPRTCRecorderImpl recorder;
    private final LPRTCPlayerReplaceImpl player;

    public LPAVManager(LPSDKContext sdkContext) {
        // The recorder is built before the player because the player is given the recorder. It
        // passes the engine's reports about this user's own stream on to it.
        engine = new BJYRtcEngine(sdkContext.getContext(), BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_BRTC);
        recorder = new LPRTCRecorderImpl(engine, sdkContext);
        player = new LPRTCPlayerReplaceImpl(engine, sdkContext, recorder);
        Map<String, Object> init = new HashMap<>();
        init.put("token", sdkContext.getEnterRoomConfig().webrtcToken);
        init.put("appId", sdkContext.getEnterRoomConfig().webrtcAppId);
        engine.initEngine(init);
        // The observer is set before joinRoom, so the engine's reports from the join reach the
        // player.
        engine.setRtcEngineObserver(player);
        Map<String, Object> join = new HashMap<>();
        // The room id is sent to the engine as a string.
        join.put("roomid", String.valueOf(sdkContext.getRoomInfo().roomId));
        join.put("uid", sdkContext.getCurrentUser().userId);
        join.put("webrtc_info", sdkContext.getCurrentUser().getWebRTCInfo());
        engine.joinRoom(join);
    }

    public LPRecorder getRecorder() {
        return recorder;
    }

    public LPPlayer getPlayer() {
        return player;
    }

    /** The room's media always go over WebRTC here; there is no other live player. */
    public boolean isUseWebRTC() {
        return true;
    }

    /**
     * Always null here, since isUseWebRTC is always true.
     */
    public LivePlayer getLivePlayer() {
        return null;
    }

    /**
     * Recorder and player are released before the engine they use is disposed.
     */
    public void release() {
        recorder.release();
        player.release();
        engine.dispose();
    }
}
