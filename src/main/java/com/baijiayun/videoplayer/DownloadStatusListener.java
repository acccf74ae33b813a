/*
 * Callbacks for a download entering the queue and for any change in its status.
 */
package com.baijiayun.videoplayer;

import com.baijiayun.download.DownloadModel;

public interface DownloadStatusListener {

    void onDownloadQueued(DownloadModel downloadModel);

    void onStatusChanged(DownloadModel downloadModel);
}
