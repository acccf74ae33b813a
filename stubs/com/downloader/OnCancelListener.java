/*
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader), which is not served: only the
 * members the app calls.
 */
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
