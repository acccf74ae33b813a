/*
 * Carries one debug notification about a media link: its stage as a DebugType, the link type,
 * audio and video flags, and the endpoint's name, IP and port.
 */
package com.baijiayun.livecore;

import com.baijiayun.livecore.context.LPConstants;

public class DebugEvent {
    public enum DebugType {
        TYPE_DEBUG_START,
        TYPE_DEBUG_LINK_SWITCH,
        TYPE_DEBUG_AV_SWITCH,
        TYPE_DEBUG_SWITCH_UPLINK,
        TYPE_DEBUG_SWITCH_DOWNLINK,
        TYPE_DEBUG_SWITCH_UPLINK_WEBRTC,
        TYPE_DEBUG_SWITCH_DOWNLINK_WEBRTC,
        TYPE_DEBUG_AV_END
    }

    /**
     * A new event starts at TYPE_DEBUG_START until a caller sets another stage.
     */
    public DebugType debugType = DebugType.TYPE_DEBUG_START;
    public LPConstants.LPLinkType linkType;
    public boolean hasAudio;
    public boolean hasVideo;
    public String name;
    public String ip;
    public int port;
}
