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

    public void onTrimMemory(int i) {
        // Level 15 is TRIM_MEMORY_RUNNING_CRITICAL; other trim levels and onLowMemory do nothing.
        if (i == 15 && DownloadManager.instance != null) {
            DownloadManager.instance.trimMemory();
        }
    }
}
