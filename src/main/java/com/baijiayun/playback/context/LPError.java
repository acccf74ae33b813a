/*
 * Carries an integer error code, a message and an optional source throwable. Because it extends
 * Throwable, it can be passed or thrown like an exception. The static getNewError methods wrap the
 * constructors. The Throwable overload keeps an LPException's own code and message and maps any
 * other throwable to CODE_ERROR_UNKNOWN.
 */
package com.baijiayun.playback.context;

public class LPError extends Throwable {

    public static final int ACCESS_KEY_DENY = 5300;

    /**
     * Success is 0 and every other code in this block is negative, while ACCESS_KEY_DENY sits
     * apart as a positive value.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_ERROR_NETWORK_FAILURE = -1;
    public static final int CODE_ERROR_NETWORK_MOBILE = -2;
    public static final int CODE_ERROR_NETWORK_WIFI = -3;
    public static final int CODE_ERROR_UNKNOWN = -4;
    public static final int CODE_ERROR_NOT_FOUND_DEFINITION = -5;

    /*
    for local play begin
     */
    public static final int CODE_ERROR_PLAY_LOCAL_INVALID_PATH = -6;
    public static final int CODE_ERROR_PLAY_LOCAL_VIDEO_NOT_EXIST = -7;
    public static final int CODE_ERROR_VIDEO_NOT_INIT = -8;
    /*
    for local play end
     */


    private int code;
    private String message;
    private Throwable exception;

    public LPError(int code) {
        this.code = code;
        // An empty string rather than null, so getMessage gives "" for code-only errors.
        this.message = "";
    }

    public LPError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public LPError(int code, Throwable throwable) {
        this.code = code;
        this.exception = throwable;
        // The throwable must not be null, because its message is read here. That message itself
        // may be null.
        this.message = throwable.getMessage();
    }


    /**
     * 创建一个新的LPError对象
     *
     * @param code  标准错误码
     * @param error 源错误对象
     * @return LPError对象
     */
    public static LPError getNewError(int code, Throwable error) {
        return new LPError(code, error);
    }

    public static LPError getNewError(int code, String message) {
        return new LPError(code, message);
    }

    public static LPError getNewError(int code) {
        return new LPError(code);
    }

    /**
     * An LPException keeps its code and message and is stored as the source error. Any other
     * throwable becomes code -4 with that throwable's message. The argument must not be null,
     * since the fallback constructor reads its message.
     */
    public static LPError getNewError(Throwable error) {
        if (error instanceof LPException) {
            LPException e = (LPException) error;
            LPError lpError = new LPError(e.getErrorCode(), e.getMessage());
            lpError.setException(error);
            return lpError;
        }
        return new LPError(CODE_ERROR_UNKNOWN, error);
    }


    /**
     * 获取error code
     *
     * @return 错误Code
     */
    public int getCode() {
        return code;
    }

    /**
     * 获取源错误对象
     *
     * @return 源错误对象
     */
    public Throwable getException() {
        return exception;
    }


    /**
     * 获取error msg
     *
     * @return 错误信息
     */
    @Override
    public String getMessage() {
        // Returns the field set by these constructors. Throwable's own detail message is never set
        // here, so overriding is what makes the message visible.
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
