/*
 * Receives download task callbacks and logs pause and start events. It also handles errors: code
 * 403 or 5101 through 5103 shows a short toast asking to download again. Code 1001 hands the task
 * to the owning manager's handler for retry, and every other code is ignored.
 */
package com.nj.baijiayun.downloader;

import android.widget.Toast;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.DownloadListener;
import com.baijiayun.download.DownloadTask;
import com.nj.baijiayun.logger.log.Logger;

class DownloadErrorListener implements DownloadListener {
    final DownloadManager manager;

    DownloadErrorListener(DownloadManager manager) {
        this.manager = manager;
    }

    public void onPaused(DownloadTask downloadTask) {
        Logger.log("download task on pause" + downloadTask.getVideoFileName());
    }

    public void onDeleted(DownloadTask downloadTask) {
    }

    public void onStarted(DownloadTask downloadTask) {
        Logger.log("onStarted" + downloadTask.getProgress());
    }

    public void onProgress(DownloadTask downloadTask) {
    }

    public void onError(DownloadTask downloadTask, HttpException httpException) {
        // The range is inclusive, so 5101, 5102 and 5103 all take the toast branch.
        if (httpException.getCode() == 403 || (httpException.getCode() >= 5101 && httpException.getCode() <= 5103)) {
            Toast.makeText(DownloadManager.context, "该视频下载出错，请重新下载", Toast.LENGTH_SHORT).show();
        } else if (httpException.getCode() == 1001) {
            this.manager.handler.retry(downloadTask);
        }
    }

    public void onFinish(DownloadTask downloadTask) {
    }
}
