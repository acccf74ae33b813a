/*
 * Writes SAEngine log lines through java.util.logging, but only if the SDK's develop-mode flag was
 * true when this class loaded. A null message logs as an empty string.
 */
package com.baijiayun.videoplayer;

import com.baijiayun.BJYPlayerSDK;

import java.util.logging.Logger;

public class SignalLogger {

    private static boolean developMode = BJYPlayerSDK.IS_DEVELOP_MODE;

    private static Logger getLogger() {
        return Logger.getLogger("SAEngine");
    }

    public static void log(String msg) {
        if (developMode) {
            getLogger().info(msg != null ? msg : "");
        }
    }

}
