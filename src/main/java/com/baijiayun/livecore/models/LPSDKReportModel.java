/*
 * Report fields about the SDK, the room, the user and the device.
 */
package com.baijiayun.livecore.models;

public class LPSDKReportModel {
    public String sdkName;
    public String sdkVersion;
    public String partnerId;
    public String roomId;
    public int roomType;
    public String userId;
    public String userNumber;
    public int userRole;
    public int userGroup;
    public String deviceModel;
    public String osVersion;

    /**
     * Fills only the device model and OS release from android.os.Build; every other field keeps
     * its default until set.
     */
    public LPSDKReportModel(android.content.Context context) {
        deviceModel = android.os.Build.MODEL;
        osVersion = android.os.Build.VERSION.RELEASE;
    }
}
