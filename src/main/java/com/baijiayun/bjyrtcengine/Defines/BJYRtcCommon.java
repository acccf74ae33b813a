package com.baijiayun.bjyrtcengine.Defines;

/**
 * Enums shared by the RTC engine, its adapters and the live room.
 */
public class BJYRtcCommon {

    /**
     * One value only; BJYRtcEngine builds a BRTC adapter whatever is passed.
     */
    public enum BJYEngineType {
        BJY_ENGINE_TYPE_BRTC
    }

    /**
     * Fit is the canvas default.
     */
    public enum BJYRtcRenderMode {
        BJYRtcRenderModeFit,
        BJYRtcRenderModeFill
    }

    /**
     * The big (high) or the small (low) stream of a user who publishes both.
     */
    public enum DualStreamType {
        VIDEO_STREAM_HIGH,
        VIDEO_STREAM_LOW
    }

    /**
     * NO_MIRROR is the adapter default.
     */
    public enum VideoEncMirrorMode {
        NO_MIRROR,
        HORIZONTAL_MIRROR
    }
}
