package com.netease.insightar.callback;

/** Download of the engine's native libraries. */
public interface OnArInsightSoDownloadCallback {

    void onLibDownloadComplete();

    void onLibDownloading(int progress);

    void onLibDownloadError(int errorCode, String msg);
}
