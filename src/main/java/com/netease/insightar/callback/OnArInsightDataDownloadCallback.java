package com.netease.insightar.callback;

/** The stages of one resource download, keyed by the resource id. */
public interface OnArInsightDataDownloadCallback {

    void onDownloadStart(String id);

    void onDownloadProgress(String id, int progress);

    void onDownloadSucc(String id);

    void onDownloadError(String id, int code, String msg);

    void onDownloadPause(String id);

    void onDownloadResume(String id);
}
