package com.baijiayun.videoplayer.player;

/**
 * The states a player moves through; components receive it as the serializable of event -99031.
 */
public enum PlayerStatus {
    /**
     * The names are shown as status text in PBRoomActivity, so renaming a constant changes what
     * users see.
     */
    STATE_IDLE,
    STATE_INITIALIZED,
    STATE_PREPARED,
    STATE_STARTED,
    STATE_PAUSED,
    STATE_STOPPED,
    STATE_PLAYBACK_COMPLETED,
    STATE_ERROR
}
