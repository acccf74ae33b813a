/*
 * A cloud video's playback state: its sender, status, position, speed and url.
 */
package com.baijiayun.livecore.models.broadcast;

public class LPPlayCloudVideoModel {
    public String fromId;
    /** 0 stopped, 1 playing, 2 paused. */
    public int status;
    public int currentTime;
    public float playbackRate = 1f;
    public String url;
    /**
     * Transient, so Gson skips this field when it reads or writes JSON.
     */
    public transient boolean isFromBroadcastCache;

    public String getUrl() {
        return url;
    }
}
