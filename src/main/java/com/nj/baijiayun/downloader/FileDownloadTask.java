/*
 * Each run looks the item up by key in its own Realm and resumes from the bytes already on disk.
 * It then streams the body in 16 KB chunks and writes progress through DownloadManager.update at
 * most once per interval. stop, called from another thread, sets volatile fields that the loop
 * checks, and the run then records the given status instead of completion. Whatever the outcome,
 * including an early return, DownloadManager.fileTaskEnded is called last.
 */
package com.nj.baijiayun.downloader;

import com.nj.baijiayun.downloader.realmbean.DownloadItem;
import com.nj.baijiayun.logger.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.realm.Realm;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches one file download over HTTP into its save path. A partly fetched file is continued from
 * its length with a Range request; the item's sizes, speed and status follow in the store.
 */
final class FileDownloadTask implements Runnable {
    private static final long REPORT_INTERVAL = 300;

    private final OkHttpClient client;
    private final String key;
    private volatile boolean stopped;
    private volatile int stopStatus;

    FileDownloadTask(OkHttpClient client, String key) {
        this.client = client;
        this.key = key;
    }

    /** Ends the fetch at its next chunk; the item then takes the given status. */
    void stop(int status) {
        // stopStatus is written before the volatile stopped flag, so a thread that sees stopped as
        // true also sees this status.
        stopStatus = status;
        stopped = true;
    }

    @Override
    public void run() {
        try (Realm realm = RealmHelper.getRealm()) {
            DownloadItem item = realm.where(DownloadItem.class).equalTo("key", key).findFirst();
            // A missing item, or a stop before the fetch began, ends the run with no change to the
            // store.
            if (item == null || stopped) {
                return;
            }
            File file = new File(item.getSavePath());
            // These are the bytes already on disk; for example, 1000 bytes from an earlier run
            // make the request ask for bytes=1000-.
            long done = file.exists() ? file.length() : 0;
            DownloadManager.update(realm, item, DownloadItem.STATUS_DOWNLOADING, done, item.getFileSize(), 0);
            try {
                Request.Builder request = new Request.Builder().url(item.getFileUrl());
                if (done > 0) {
                    request.header("Range", "bytes=" + done + "-");
                }
                try (Response response = client.newCall(request.build()).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + item.getFileUrl());
                    }
                    // 200 instead of 206: the server sends the whole file again
                    boolean append = response.code() == 206;
                    if (!append) {
                        done = 0;
                    }
                    // A 206 reply for 1000 stored bytes with a 4000-byte body gives a total of
                    // 5000. After a 200, done is 0 and the total is just the body length, and an
                    // unknown length gives -1.
                    long total = body.contentLength() < 0 ? -1 : done + body.contentLength();
                    file.getParentFile().mkdirs();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                        byte[] buffer = new byte[16 * 1024];
                        long lastReport = System.currentTimeMillis();
                        long lastDone = done;
                        int n;
                        while (!stopped && (n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            long now = System.currentTimeMillis();
                            if (now - lastReport >= REPORT_INTERVAL) {
                                // Bytes per second over the last interval: 48000 bytes in 300 ms
                                // gives 160000.
                                long speed = (done - lastDone) * 1000 / (now - lastReport);
                                DownloadManager.update(realm, item, DownloadItem.STATUS_DOWNLOADING, done, total, speed);
                                lastReport = now;
                                lastDone = done;
                            }
                        }
                    }
                    // A stop leaves the partial file on disk, where a later run picks up its
                    // length, and reports the stop status with the bytes written.
                    if (stopped) {
                        DownloadManager.update(realm, item, stopStatus, done, total, 0);
                    } else {
                        // The path is stored before the complete status, and the total is set to
                        // done, so a finished item shows equal sizes.
                        realm.executeTransaction(r -> item.setFilePath(file.getPath()));
                        DownloadManager.update(realm, item, DownloadItem.STATUS_COMPLETE, done, done, 0);
                    }
                }
            } catch (IOException e) {
                Logger.log(e);
                // The error report uses the length actually on disk, which includes any bytes
                // written before the failure.
                DownloadManager.update(realm, item, DownloadItem.STATUS_ERROR, file.exists() ? file.length() : 0, item.getFileSize(), 0);
            }
        } finally {
            // Runs even after an early return or a runtime exception, so the manager learns every
            // time this task ends.
            DownloadManager.fileTaskEnded(key, this);
        }
    }
}
