/*
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader), which is not served: only the
 * members the app calls. Bytes fetched so far and in all.
 */
package com.downloader;

public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
