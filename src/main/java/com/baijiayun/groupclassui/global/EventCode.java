package com.baijiayun.groupclassui.global;

/**
 * Codes of one-off events between windows, each with its own PublishSubject in IRouter.
 */
public enum EventCode {
    /** Open or close the local camera. */
    AttachVideo,
    /** Open or close the local microphone. */
    AttachAudio,
    /** Publish the local stream with the room's default media state. */
    PublishDefaultStream,
    /** Every teaching seat is taken. */
    NotifyCurrentSeatFull
}
