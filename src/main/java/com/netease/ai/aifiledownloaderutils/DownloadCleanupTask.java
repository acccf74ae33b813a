/*
 * Deletes one download task's local file and then its database row, and is run as a Runnable. The
 * file path is built from the local path and file name in the task's data, and the file is deleted
 * only when the name is non-empty and the path is not a directory.
 */
package com.netease.ai.aifiledownloaderutils;

import android.text.TextUtils;

import java.io.File;

/**
 * 清理任务数据
 */
class DownloadCleanupTask implements Runnable {
    private final DownloadTask task;
    private final int taskId;
    private final FileDownloadManager manager;

    DownloadCleanupTask(FileDownloadManager manager, DownloadTask task, int taskId) {
        this.manager = manager;
        this.task = task;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        String downLoadPath = this.task.getDownloadTaskData().getLocalPath();
        String targetName = this.task.getDownloadTaskData().getFileName();
        if (!TextUtils.isEmpty(targetName)) {
            File file = new File(downLoadPath, targetName);
            if (!file.isDirectory()) {
                if (file.exists()){
                    file.delete();
                }
            }
        }
        // This runs even when no file was deleted. The row is removed only if it matches both the
        // stored task id and this task's source id.
        DownloadDatabaseHelper
                .getInstance(FileDownloadManager.context)
                .deleteTask(taskId, task.getDownloadTaskData().getSourceId());

    }
}
