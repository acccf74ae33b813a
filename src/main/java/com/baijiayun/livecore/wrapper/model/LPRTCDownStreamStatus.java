package com.baijiayun.livecore.wrapper.model;

/**
 * A remote stream's state; LPRTCStreamModel starts at UNPUBLISHED.
 */
public enum LPRTCDownStreamStatus {
    UNPUBLISHED, PUBLISHED, SUBSCRIBING, SUBSCRIBING_AUDIO, SUBSCRIBED, UNSUBSCRIBING
}
