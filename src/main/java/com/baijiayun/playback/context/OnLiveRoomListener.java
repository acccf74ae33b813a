package com.baijiayun.playback.context;

/**
 * What the room's view models ask the room they belong to.
 */
public interface OnLiveRoomListener {
    /**
     * Asked by the room's view models and answered by the room.
     */
    boolean enablePlaybackQuestionAnswer();

    boolean enablePlaybackQuizAndAnswer();
}
