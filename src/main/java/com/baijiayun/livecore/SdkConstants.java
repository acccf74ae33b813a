/*
 * Package-private constants for the SDK version, log retention in days and the log folder name.
 */
package com.baijiayun.livecore;

public class SdkConstants {
    /** sdk 版本号 */
    static final String VERSION_NAME = "0.6.0";
    /** 保留日志的时长 */
    static final int LOG_RETENTION_DAYS = 30;

    /** 日志文件夹名字 */
    static final String LOG_FOLDER_NAME = "live-log";

    SdkConstants() {}
}
