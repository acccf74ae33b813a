package com.netease.insightar.callback;

/** Whether the device can run AR. */
public interface OnArInsightDeviceSupportCallback {

    void onIsDeviceArSupport(boolean supported);
}
