/*
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader), which is not served: only the
 * members the app calls. Files are fetched over HTTP on a background thread and the
 * listeners are told on the main thread.
 */
package com.downloader;

import com.downloader.request.DownloadRequestBuilder;

public final class PRDownloader {
    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
