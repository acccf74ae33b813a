/*
 * Receives every event of a download: being queued and status changes, plus pause, progress,
 * completion, and errors with their HTTP exception.
 */
package com.baijiayun.videoplayer;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.DownloadModel;

public interface DownloadListener extends DownloadStatusListener {
    void onDownloadPaused(DownloadModel downloadModel);

    void onDownloadProgress(DownloadModel downloadModel);

    void onDownloadError(DownloadModel downloadModel, HttpException e);

    void onDownloadFinished(DownloadModel downloadModel);
}
