/*
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader), which is not served: only the
 * members the app calls. Why a download failed.
 */
package com.downloader;

public class Error {
    public final boolean serverError;
    public final boolean connectionError;

    public Error(boolean serverError, boolean connectionError) {
        this.serverError = serverError;
        this.connectionError = connectionError;
    }
}
