package com.baijiayun.download;

import com.baijiahulian.common.networkv2.HttpException;

/**
 * What happens to a download, on the main thread.
 */
public interface DownloadListener {
    void onStarted(DownloadTask task);

    void onProgress(DownloadTask task);

    void onPaused(DownloadTask task);

    void onError(DownloadTask task, HttpException e);

    /**
     * Called only once the video and, for a recorded lesson, its signal package are both finished.
     */
    void onFinish(DownloadTask task);

    void onDeleted(DownloadTask task);
}
