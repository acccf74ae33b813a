/*
 * Logs the total and current byte counts for every progress event, then hands the Progress object
 * to the owning FileLoader.Builder's progressListener, if one is set.
 */
package com.nj.baijiayun.lib_bjywebview;

import android.util.Log;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

class ProgressListenerAdapter implements OnProgressListener {
    final FileLoader.Builder owner;

    ProgressListenerAdapter(FileLoader.Builder builder) {
        super();
        this.owner = builder;
    }

    @Override
    public void onProgress(Progress progress) {
        Log.d("print", "总大小：" + progress.totalBytes + "当前大小： " + progress.currentBytes);
        if (this.owner.progressListener != null) {
            this.owner.progressListener.onProgress(progress);
        }
    }
}
