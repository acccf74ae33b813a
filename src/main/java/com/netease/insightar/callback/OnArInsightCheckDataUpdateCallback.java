package com.netease.insightar.callback;

/** Whether the cloud holds an update for the data. */
public interface OnArInsightCheckDataUpdateCallback {

    void onResult(boolean hasUpdate);
}
