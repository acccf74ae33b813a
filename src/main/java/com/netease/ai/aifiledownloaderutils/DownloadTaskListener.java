package com.netease.ai.aifiledownloaderutils;

/**
 * 任务下载监听器
 */
interface DownloadTaskListener {

    /**
     * 下载进度更改时的监听
     *
     * @param task             任务
     * @param progressInfo     进度
     */
    void onTaskProgress(DownloadTask task, ProgressInfo progressInfo);
    /**
     * 下载状态更改时的监听
     *
     * @param task      下载对象
     * @param stateCode 状态码
     */
    void   onTaskStateChanged(DownloadTask task,int stateCode);
}
