package com.baijiayun.livecore.models;

public class LPRedPacketModel {
    public String id;
    /** Seconds the packet can be grabbed. */
    public long duration;

    /**
     * Stores both values as given, so a zero or negative duration passes through unchanged.
     */
    public LPRedPacketModel(String id, long duration) {
        this.id = id;
        this.duration = duration;
    }
}
