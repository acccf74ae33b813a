package com.netease.insightar.exception;

/** Base of the SDK's checked exceptions. */
public class ArBaseException extends Exception {

    public ArBaseException(String message) {
        super(message);
    }

    /** Made for logging a misuse where the SDK carries on without throwing. */
    public static ArBaseException obtain(String message) {
        // A new instance on each call; nothing is thrown here.
        return new ArBaseException(message);
    }
}
