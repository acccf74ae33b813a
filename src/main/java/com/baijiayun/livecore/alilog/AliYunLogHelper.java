/*
 * Writes the room's log lines to the Android log under one tag, at verbose, debug or error level,
 * through one instance created when the class loads.
 */
package com.baijiayun.livecore.alilog;

import android.util.Log;

/** The room's running log, written to the Android log under "LiveCoreLog". */
public class AliYunLogHelper {

    private static final String TAG = "LiveCoreLog";
    private static final AliYunLogHelper instance = new AliYunLogHelper();

    public static AliYunLogHelper getInstance() {
        return instance;
    }

    public void addVerboseLog(String message) {
        Log.v(TAG, message);
    }

    public void addDebugLog(String message) {
        Log.d(TAG, message);
    }

    public void addErrorLog(String message) {
        Log.e(TAG, message);
    }
}
