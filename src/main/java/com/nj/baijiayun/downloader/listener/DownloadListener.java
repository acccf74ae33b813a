/*
 * Five callbacks, one per stage of a download; each receives the DownloadItem whose state changed,
 * so a listener reads the details from it.
 */
package com.nj.baijiayun.downloader.listener;

import com.nj.baijiayun.downloader.realmbean.DownloadItem;

/**
 * Told of one download's changes by DownloadItem.notifyListener.
 */
public interface DownloadListener {
    void onStart(DownloadItem item);

    void onProgressUpdate(DownloadItem item);

    void onPause(DownloadItem item);

    void onError(DownloadItem item);

    void onComplete(DownloadItem item);
}
