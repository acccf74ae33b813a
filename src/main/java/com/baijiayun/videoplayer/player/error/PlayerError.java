package com.baijiayun.videoplayer.player.error;

/**
 * An error a player reports to its error listeners: a code (an engine, HTTP or API code) and a
 * message.
 */
public class PlayerError {
    /**
     * Fixed at construction, so a reported error cannot change afterwards.
     */
    private final int code;
    private final String message;

    public PlayerError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
