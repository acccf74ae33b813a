/*
 * Enumerates SDK error codes in the 80000 range, each with a description and a server code that
 * defaults to -1. Because enum constants are process-wide singletons, every setter changes the
 * value seen by all users of that constant.
 */
package com.baijiayun.bjyrtcengine.Defines;

public enum BJYRtcErrors {
    DYNAMIC_ERROR(80000, "Dynamic Error"),
    INVALID_PARAMS(80001, "Invalid parameters"),
    NOT_FOUND_TOKEN(80002, "Not found token from json string"),
    ENGINE_NOT_INITIALIZED(80004, "BJYRtcEngine has not been initialized"),
    NULL_OBJECTS(80005, "Object does not exist"),
    CAST_EXCEPTION(80006, "CastException when convert object type"),
    FAILED_TO_JOIN_ROOM(80007,"Failed to join room!"),
    NOT_CAMERA_PERMISSION(80010,"No camera permission!"),
    ERR_INVALID_VENDOR_KEY(80011,"AppId is invalid"),
    SNAPSHOT_ERR(80022,"File already exist!"),
    PLAY_ERROR(80033,"play error");


    private int mErrCode;
    private String mErrDescription;
    private int mServerErrCode = -1;// 如果是有服务器的error就填充这个字段

    BJYRtcErrors(int errCode, String errDescription) {
        mErrCode = errCode;
        mErrDescription = errDescription;
    }

    /**
     * Scans constants in declaration order and returns the first whose server code equals errCode,
     * or null if none matches; while no server code has been set, only -1 matches, returning
     * DYNAMIC_ERROR.
     */
    public static BJYRtcErrors getErrCodeByServerCode(int errCode) {
        for (BJYRtcErrors errors : BJYRtcErrors.values()) {
            if (errors.getServerErrCode() == errCode) {
                return errors;
            }
        }
        return null;
    }

    public int getErrCode() {
        return mErrCode;
    }

    public void setErrCode(int errCode) {
        mErrCode = errCode;
    }

    public String getErrDescription() {
        return mErrDescription;
    }

    public void setErrDescription(String errDescription) {
        mErrDescription = errDescription;
    }

    public int getServerErrCode() {
        return mServerErrCode;
    }

    public void setServerErrCode(int serverErrCode) {
        mServerErrCode = serverErrCode;
    }

    @Override
    public String toString() {
        return "[" + mErrCode + "]" + mErrDescription;
    }

    /**
     * Four-argument constructor that also sets the server code; errName is accepted but not
     * stored.
     */
    BJYRtcErrors(int errCode, String errName, String errDescription, int serverErrCode) {
        mErrCode = errCode;
        mErrDescription = errDescription;
        mServerErrCode = serverErrCode;
    }
}
