package com.baijiayun.playback.context;

/**
 * An exception that carries an error code of the playback room.
 */
public class LPException extends Exception {
    private final int errorCode;

    /**
     * The code travels apart from the message text, which getMessage returns.
     */
    public LPException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
