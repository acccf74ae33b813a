/*
 * Downloads a url into a target file on the io scheduler with OkHttp, reporting progress, success
 * or failure to a listener. A shared set of target paths marks the downloads that are running:
 * download adds its path, and cancel and releaseAll remove paths. The copy loop stops once its
 * path is gone. Data is written to a .part file, and only a finished copy is renamed to the
 * target.
 */
package com.baijiayun.livecore.network.request;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The downloads of the room's screens (homework files), one per target file; releasing cancels
 * those still running.
 */
public class DownLoadManager {

    private static DownLoadManager instance;

    /** The target files of the downloads running. */
    private final Set<String> downloads = ConcurrentHashMap.newKeySet();

    /**
     * Makes one instance on the first call and returns it after that. The method is synchronized
     * so that two threads cannot each make one.
     */
    public static synchronized DownLoadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownLoadManager();
        }
        return instance;
    }

    /** Saves url into target; a cancelled download fails with "cancel" and leaves no file. */
    public void download(String url, File target, DownloadListener listener) {
        File part = new File(target.getPath() + ".part");
        // The path is added before the work starts, so a cancel called right away is already seen
        // by the loop.
        downloads.add(target.getPath());
        Completable.fromAction(() -> {
            File dir = target.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new java.io.IOException("cannot make " + dir);
            }
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                // contentLength is -1 when the size is unknown. The total > 0 check below then
                // skips progress reports instead of dividing by that value.
                long total = response.body().contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        // Cancellation is only checked between reads. A download that is blocked
                        // in execute or read stops only after that call returns.
                        if (!downloads.contains(target.getPath())) {
                            throw new java.io.InterruptedIOException("cancel");
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        // For example, 8192 of 16384 bytes gives 0.5. All listener callbacks run
                        // on the io thread.
                        if (total > 0) listener.onProgress(url, (float) done / total);
                    }
                }
            }
            // If the rename fails, the error path runs, which deletes the .part file.
            if (!part.renameTo(target)) throw new java.io.IOException("cannot write " + target);
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
            downloads.remove(target.getPath());
            listener.onSuccess(url, target);
        }, e -> {
            part.delete();
            // remove returns false when cancel or releaseAll already took the path. So any error
            // after a cancel, even an HTTP one, is reported as "cancel".
            boolean cancelled = !downloads.remove(target.getPath());
            listener.onFailed(url, cancelled ? "cancel" : e.getMessage());
        });
    }

    /** The download stops at its next piece and fails with "cancel". */
    public void cancel(File target) {
        downloads.remove(target.getPath());
    }

    public void releaseAll() {
        downloads.clear();
    }

    public interface DownloadListener {
        void onProgress(String url, float progress);

        void onSuccess(String url, File file);

        void onFailed(String url, String message);
    }
}
