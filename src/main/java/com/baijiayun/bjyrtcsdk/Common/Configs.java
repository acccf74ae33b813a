/*
 * Holds SDK-wide constants: the signaling endpoint and its protocol name, an encoded public key, a
 * list of excluded board platforms, the version string, and two state enums. One enum tracks the
 * general connection and the other the SFU session. Nothing here defines transitions between
 * states; the order is left to callers.
 */
package com.baijiayun.bjyrtcsdk.Common;

public class Configs {
    /**
     * Signaling server address.
     */
    public static final String SIGNALING_URL = "wss://signaling.example:3010";

    public static final String LIVEPLAYER_PROTOCOL = "rtcat-protocol";

    /**
     * The key is split across concatenated literals only for line length; Java joins constant
     * literals into one string at compile time.
     */
    public static final String PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA3HMB4ZxYBKLf+hQdbQ3iswXSkxqKqo" +
                    "YLpyb2zWWkx3a/tILV0HMVyZHkL0IE5fliJ87M3jf5LZzxF6Es5w1Ulte8Qx34Sg9Y9o6AqqJ8" +
                    "muDFY2vC819u2axJA30P7QQicuU4ERD4P7bRPWMVpBw9L/Jc7NbWQTRM7OmJlU9qVYxP1KpFcl" +
                    "sNQngh7fqObHkSd5w4WFS12clHNII/zwP0W4aDgm3juSI3IBd6kup46o1t1s7SoV7kcElnOlbo" +
                    "WFSG6/ZMjkyZOP+X7OssyCxHlDWWIE3A5AfAeQOwIaXIXfGHMXwylhnvAGxfV+AjUImOW6JJol" +
                    "Qeu782azI1s/nUuwIDAQAB";

    /**
     * Board platforms (ro.board.platform) on which VP8 hardware encoding is disabled.
     */
    public static final String[] VP8_HW_EXCEPTION_BOARDS = new String[] {
    };


    /**
     * SDK VERSION
     */
    public static final String VERSION_NUMBER = "1.1.26";


    /**
     * Three plain states without numeric codes, so they compare by identity and ordinal only.
     */
    public enum ConnectState {
        CONNECTED,
        CONNECTING,
        DISCONNECTED
    }

    /**
     * SFU CONNECT STATUS
     */
    public enum SFUSessionState {
        INIT,
        CONNECTED,
        DISPOSED,
        DISCONNECTED
    }


}
