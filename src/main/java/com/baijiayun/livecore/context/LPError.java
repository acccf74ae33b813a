package com.baijiayun.livecore.context;

/**
 * An error of the room: a code (negative codes are the room's own, see the callers) and a message.
 */
public class LPError {

    /**
     * A long, so server codes and the room's own negative codes share one field.
     */
    private final long code;
    private final String message;
    /** A second text for errors that carry a title and a message (the trial end). */
    private String detail;

    public LPError(long code) {
        // With no message given, the message is "" rather than null.
        this(code, "");
    }

    public LPError(long code, String message) {
        this.code = code;
        this.message = message;
    }

    public static LPError getNewError(long code) {
        return new LPError(code);
    }

    public static LPError getNewError(long code, String message) {
        return new LPError(code, message);
    }

    public static LPError getNewError(long code, String message, String detail) {
        LPError error = new LPError(code, message);
        // Only this factory sets detail. Errors made any other way have a null detail.
        error.detail = detail;
        return error;
    }

    public long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDetail() {
        return detail;
    }

    @Override
    public String toString() {
        // The detail is left out of the text.
        return "LPError{" + code + ", " + message + "}";
    }
}
