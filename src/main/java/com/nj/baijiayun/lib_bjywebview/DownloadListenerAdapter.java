/*
 * Bridges the downloader's completion and error events to the owning FileLoader.Builder.
 * Completion notifies completeListener and, if a displayContainer is set, opens the downloaded
 * file in it; errors go to errorListener.
 */
package com.nj.baijiayun.lib_bjywebview;

import android.util.Log;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.nj.baijiayun.lib_bjywebview.util.FileOpenUtil;

class DownloadListenerAdapter implements OnDownloadListener {
    final FileLoader.Builder owner;
    final String fileName;

    DownloadListenerAdapter(FileLoader.Builder builder, String fileName) {
        super();
        this.owner = builder;
        this.fileName = fileName;
    }

    @Override
    public void onDownloadComplete() {
        if (this.owner.completeListener != null) {
            this.owner.completeListener.onComplete();
        }

        Log.d("print", "文件路径：" + this.owner.fileDir);
        if (this.owner.displayContainer != null) {
            // The path is plain concatenation, so fileDir must end with its own separator.
            FileOpenUtil.openFile(this.owner.fileDir + this.fileName, this.fileName, this.owner.displayContainer);
        }
    }

    @Override
    public void onError(Error error) {
        if (this.owner.errorListener != null) {
            this.owner.errorListener.onError(error);
        }
    }
}
