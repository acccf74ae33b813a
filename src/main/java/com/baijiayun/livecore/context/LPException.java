/*
 * Carries an LPError as an unchecked exception; the exception's message is the error's message,
 * and getError returns the full error with its code.
 */
package com.baijiayun.livecore.context;

/** An LPError thrown through an Rx stream. */
public class LPException extends RuntimeException {

    private final LPError error;

    public LPException(LPError error) {
        super(error.getMessage());
        this.error = error;
    }

    public LPException(long code, String message) {
        this(new LPError(code, message));
    }

    public LPError getError() {
        return error;
    }
}
