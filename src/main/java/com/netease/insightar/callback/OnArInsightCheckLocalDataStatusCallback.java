package com.netease.insightar.callback;

/** Whether usable local data was found. */
public interface OnArInsightCheckLocalDataStatusCallback {

    void onDataChecked(boolean available);
}
