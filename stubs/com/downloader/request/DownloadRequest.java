/*
 * Stand-in for PRDownloader (com.mindorks.android:prdownloader), which is not served: only the
 * members the app calls. One download: it fetches the url into dirPath/fileName on
 * its own thread and tells the listeners on the main thread.
 */
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final AtomicInteger IDS = new AtomicInteger();

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener startListener;
    private OnProgressListener progressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        startListener = listener;
        return this;
    }

    /** Nothing here pauses a request, so the listener is not called. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    /** Nothing here cancels a request, so the listener is not called. */
    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    /**
     * Ids come from a counter, so the same url, folder and file name get a new id on each call,
     * whereas the library derives the id from those three values.
     */
    public int start(OnDownloadListener listener) {
        int id = IDS.incrementAndGet();
        new Thread(() -> fetch(listener), "PRDownloader-" + id).start();
        return id;
    }

    private void fetch(OnDownloadListener listener) {
        if (startListener != null) {
            main.post(startListener::onStartOrResume);
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            int code = connection.getResponseCode();
            if (code >= 400) {
                main.post(() -> listener.onError(new Error(true, false)));
                return;
            }
            long total = connection.getContentLengthLong();
            File file = new File(dirPath, fileName);
            file.getParentFile().mkdirs();
            long done = 0;
            // The file is written in place and an interrupted download starts over, unlike the
            // library, which can resume from the bytes already fetched.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (progressListener != null) {
                        Progress progress = new Progress(done, total);
                        main.post(() -> progressListener.onProgress(progress));
                    }
                }
            }
            main.post(listener::onDownloadComplete);
        } catch (IOException e) {
            main.post(() -> listener.onError(new Error(false, true)));
        }
    }
}
