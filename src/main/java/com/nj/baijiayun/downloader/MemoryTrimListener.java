/*
 * Reacts to system memory callbacks by asking the shared DownloadManager to trim memory, but only
 * at the running-critical trim level.
 */
package com.nj.baijiayun.downloader;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

final class MemoryTrimListener implements ComponentCallbacks2 {
    public void onLowMemory() {
    }

    MemoryTrimListener() {
    }

    public void onConfigurationChanged(Configuration configuration) {
    }

    public void onTrimMemory(int level) {
        // Other trim levels and onLowMemory do nothing.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL && DownloadManager.instance != null) {
            // With no manager instance yet there is nothing to trim.
            DownloadManager.instance.trimMemory();
        }
    }
}
