package com.baijiayun.bjyrtcengine.iPlayer;

/**
 * States of a stream player, in the order a stream goes through them.
 */
public interface bjyMediaPlayer {
    enum PLAYER_STATE {
        /**
         * UINT comes first, before PREPARING.
         */
        UINT,
        PREPARING,
        PLAYING,
        PAUSED,
        STOPPING,
        STOPPED
    }
}
