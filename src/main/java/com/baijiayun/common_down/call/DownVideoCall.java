/*
 * Callback interface that hands a list of download tasks to its receiver.
 */
package com.baijiayun.common_down.call;

import com.baijiayun.download.DownloadTask;

import java.util.List;

public interface DownVideoCall {
    void getDownVideo(List<DownloadTask> tasks);
}
