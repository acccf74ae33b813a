package com.baijiayun.livecore.wrapper.model;

import java.util.LinkedList;
import java.util.Queue;

/**
 * One received stream. A new model is UNPUBLISHED, nothing playing and nothing available.
 */
public class LPRTCStreamModel {
    /** What the user asked for while the stream was busy, done in order. */
    public Queue<LPRTCUserAction> actionQueue = new LinkedList<>();
    public LPRTCDownStreamStatus status = LPRTCDownStreamStatus.UNPUBLISHED;
    public boolean isVideoPlaying;
    public boolean isAudioPlaying;
    public boolean publisherVideoAvailable;
    public boolean publisherAudioAvailable;
}
