package com.baijiayun.bjyrtcsdk.Common;

/**
 * Maps error codes to enum constants, each with a local number, a short name, a message and an
 * optional remote number that defaults to -1. Two static lookups scan values() in declaration
 * order and return the first constant whose local or remote number matches, or null when none
 * does. A mutable handleType can be attached to a constant at runtime. Because each enum constant
 * is a single shared instance, a value set there is seen by every user of that constant.
 */
public enum Errors {
    E401(401, "NOT_AVAILABLE", "user not available", -1),
    E402(402, "NOT_EXIST", "not exist", -1),
    E403(403, "ALREADY_EXIST", "already exist", -1),
    E404(404, "NOT_READY", "not ready yet,try again", -1),
    E405(405, "INVALID_REQUEST", "it's a invalid request", -1),
    E406(406, "NOT_ALLOWED", "server refused or message type is illegal", -1),
    E407(407, "TOKEN_INVALID", "token invalid", -1),
    E500(500, "INTERNAL_ERROR", "occurs a internal error", -1),
    E501(501, "ROOT_DOWN", "Root occurs a error", -1),
    E503(502, "ROUTER_DOWN", "router down", -1),
    E10001(10001, "PUBLISH_FAILED_ERROR", "No available server in this area", -1),
    E10002(10002, "TOKEN_INVALID_ERROR", "No token or token invalid", -1),
    E10003(10003, "USER_EXISTED_ERROR", "User existed.", -1),
    E10004(10004, "UNKNOWN_AREA_ERROR", "Unknown area", -1),
    E10005(10005, "INVALID_REQUEST_ERROR", "invalid request", -1),
    E10006(10006, "SERVER_NOT_EXISTED_ERROR", "Server no existed", -1),
    E10007(10007, "PUBLISHER_NOT_AVAILABLE", "publisher not available", -1),
    E10008(10008, "NOT_JOINED", "not joined", -1),
    E11001(11001, "LIVEPLAYER_INIT_ERROR", "LivePlayer object uninitialized", -1),
    E11002(11002, "CAMERA_SWITCH_ERROR", "camera switch error", -1),
    E11003(11003, "CAMERA_ERROR", "camera error", -1),
    E11004(11004, "NO_CAMERA_DEVICE", "not found available camera", -1),
    E11006(11006, "REMOTE_VIDEO_FREEZE", "Remote video freeze for a long time", -1),
    E11007(11007, "LOCAL_VIDEO_FREEZE", "Local video had been freezed or black for a long time", -1),
    E11008(11008, "NO_LOCAL_STREAM", "Local stream not available", -1),
    E11009(11009, "NO_PERMISSION_TO_SHARESCREEN", "No permission to share screen", -1),
    E11010(11010, "CREATE_PCF_FAILED", "Failed to create PeerConnectionFactory", -1),
    E11011(11011, "INIT_LOCAL_STREAM_FAILED", "Failed to init local stream", -1),
    E11012(11012, "NO_CAMERA_PERMISSION", "no camera permission", -1),
    E11013(11013, "NO_MIC_PERMISSION", "no mic permission", -1),

    E20001(20001, "SERVER_CONNECT_ERROR", "connect server error, please check your network", -1),
    E20002(20002, "SESSION_ERROR", "something wrong with your session", -1),
    E20003(20003, "SENDER_ERROR", "something wrong when publishing, please try again", -1),
    E20004(20004, "PUBLISH_ERROR", "publish time out", -1),
    E20005(20005, "PUBLISHER_CREATE_PC_FAILED","Failed to create Publisher peerconnection", -1),
    E20006(20006, "HARDWARE_NOT_SUPPORT", "Exceeded the maximum stream number of supported devices", -1),
    E20007(20007, "SUBSCRIBE_ERROR_WRONG_SDP", "Wrong sdp string when subscribing", -1),
    E30002(30002, "LOG_FILE_ERROR", "something wrong with your log file,please check this file", -1),
    E30003(30003, "ZIP_FILE_ERROR", "your zip file do not exist, please make sure it exist .", -1),
    E30004(30004, "ZIP_ERROR", "unable to zip your file", -1),
    /**
     * The name string repeats that of E500, so name is not unique and cannot serve as a lookup
     * key.
     */
    E40001(40001, "INTERNAL_ERROR", "something wrong with your network , please try late", -1),
    E40002(40002, "FILE_ERROR", "something wrong with your file,please check this file", -1),
    E40003(40003, "FILE_SIZE_ERROR", "your file's size is bigger than the limit(10mb)", -1),
    E40004(40004, "SEND_FILE_ERROR", "this sender is sending file,please wait for the completion of the send", -1),
    E50000(50000, "JSON_PARSE_ERROR", "json error",-1),
    /**
     * The only constant with a real remote number: getErrorByRemoteNum(10002) yields E50001, while
     * getErrorByNum(10002) yields E10002.
     */
    E50001(50001, "SFU_TOKEN_ERROR", "no token or token invalid",10002),
    E50002(50002, "SFU_CONNECTION_ERROR", "sfu connection error", -1),
    E50003(50003, "ICE_CONNECTION_FAILED", "ICE connection failed.", -1),
    E50004(50004, "PEERCONNECTION_FAILED", "Peer connection state change to failed", -1),
    E50005(50005, "REPEATED_SUBSCRIBE", "Not allowed to subscribe repeatedly", -1),
    E50006(50006, "NOT_EXIST_PEER", "Not allowed to subscribe a non exist peer", -1),
    E50098(50098, "SFU_ERROR_UNKNOW_MESSAGE_TYPE", "unknow sfu message type", -1),
    E50099(50099, "SFU_ERROR_INTERNAL", "receive error signal message", -1),
    ;

    /**
     * Plain string tags of the kind setHandleType accepts; none of the code here assigns them to
     * any constant.
     */
    public static final String BJYRTCERRORS_REJOIN = "rejoin";
    public static final String BJYRTCERRORS_REPUBLISH = "republish";
    public static final String BJYRTCERRORS_RESUBSCRIBE = "resubscribe";


    /**
     * Linear scan comparing ints with ==; returns the first match in declaration order, or null
     * for an unknown number, so callers must check for null.
     */
    public static Errors getErrorByNum(int number) {
        for (Errors err : Errors.values()) {
            if (err.getNum() == number) {
               return err;
            }
        }
        return null;
    }

    /**
     * Every constant except E50001 carries -1, so a lookup of -1 returns E401, the first declared,
     * rather than null.
     */
    public static Errors getErrorByRemoteNum(int number) {
        for (Errors err : Errors.values()) {
            if (err.getRemoteNum() == number) {
                return err;
            }
        }
        return null;
    }

    /**
     * num : number
     * name : Error name
     * message : Descriptive error messages
     */
    public int num;
    public String name;
    public String message;
    /**
     * Starts null and is never set by either constructor; it holds a value only after
     * setHandleType is called.
     */
    public String handleType;
    /**
     * The -1 initializer stays in effect for the three-argument constructor; the four-argument one
     * overwrites it.
     */
    public int remoteNum = -1;

    /**
     * Leaves remoteNum at -1, so a constant built this way is never found by a remote-number
     * lookup for any value other than -1.
     */
    Errors(int num, String name, String message) {
        this.num = num;
        this.name = name;
        this.message = message;
    }

    Errors(int num, String name, String message, int remoteNum) {
        this.num = num;
        this.name = name;
        this.message = message;
        this.remoteNum = remoteNum;
    }
    public String getHandleType() {
        return handleType;
    }

    /**
     * The change is global: it alters the shared constant, not a per-call copy, and stays until
     * overwritten.
     */
    public void setHandleType(String handleType) {
        this.handleType = handleType;
    }
    public int getNum() {
        return num;
    }
    public int getRemoteNum() {
        return remoteNum;
    }
}
