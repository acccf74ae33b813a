/*
 * Each callback turns a player SDK task event into a DownloadItem status and writes the task's
 * downloaded length, total length and speed through DownloadManager.update. Items are matched by
 * the task model's extraInfo, so a task with no matching item changes nothing. The started, paused
 * and error callbacks also run the base listener's handling; progress and finish do not.
 */
package com.nj.baijiayun.downloader;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.download.DownloadTask;
import com.nj.baijiayun.downloader.realmbean.DownloadItem;

import io.realm.Realm;

/**
 * Copies a player SDK video task's events into its DownloadItem (found by the task's extra info),
 * and handles failures as DownloadErrorListener does.
 */
class VideoTaskListener extends DownloadErrorListener {

    VideoTaskListener(DownloadManager manager) {
        super(manager);
    }

    private static void update(DownloadTask task, int status, String filePath) {
        DownloadModel model = task.getVideoDownloadInfo();
        try (Realm realm = RealmHelper.getRealm()) {
            // Each call opens and closes its own Realm, so the callbacks share no Realm instance.
            DownloadItem item = realm.where(DownloadItem.class).equalTo("extraInfo", model.extraInfo).findFirst();
            if (item == null) {
                return;
            }
            if (filePath != null) {
                realm.executeTransaction(r -> item.setFilePath(filePath));
            }
            DownloadManager.update(realm, item, status, model.downloadLength, model.totalLength, model.speed);
        }
    }

    @Override
    public void onStarted(DownloadTask task) {
        super.onStarted(task);
        update(task, DownloadItem.STATUS_DOWNLOADING, null);
    }

    @Override
    public void onProgress(DownloadTask task) {
        update(task, DownloadItem.STATUS_DOWNLOADING, null);
    }

    @Override
    public void onPaused(DownloadTask task) {
        super.onPaused(task);
        update(task, DownloadItem.STATUS_PAUSED, null);
    }

    @Override
    public void onError(DownloadTask task, HttpException e) {
        // The error status is stored before the base class handles the failure.
        update(task, DownloadItem.STATUS_ERROR, null);
        super.onError(task, e);
    }

    @Override
    public void onFinish(DownloadTask task) {
        // Only finishing passes a file path, and that path is saved before the complete status is
        // written.
        update(task, DownloadItem.STATUS_COMPLETE, task.getVideoFilePath());
    }
}
