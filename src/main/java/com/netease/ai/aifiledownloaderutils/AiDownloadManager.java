package com.netease.ai.aifiledownloaderutils;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * The downloader the SDK uses: downloads are started under an id (several urls, each into its own
 * directory) and reported to the listeners added for that id.
 */
public class AiDownloadManager {
    private static AiDownloadManager instance;

    private final FileDownloadManager manager;
    private final Map<String, List<AiFileDownloadListener>> listeners = new HashMap<>();

    private AiDownloadManager(Context context, ExecutorService executor) {
        // Only the application context is kept, so this singleton holds no activity.
        manager = new FileDownloadManager(context.getApplicationContext(), executor, new Reporter());
    }

    /** A null executor gives the manager its own threads. Later calls keep the first manager. */
    public static synchronized void initManager(Context context, ExecutorService executor) {
        if (instance == null) {
            instance = new AiDownloadManager(context, executor);
        }
    }

    public static synchronized AiDownloadManager getImpl() {
        if (instance == null) {
            throw new IllegalStateException("AiDownloadManager.initManager must be called first");
        }
        return instance;
    }

    /**
     * A listener added twice for the same id is kept once. A listener hears only the id it was
     * added under.
     */
    public synchronized void addDownloadListener(String id, AiFileDownloadListener listener) {
        List<AiFileDownloadListener> list = listeners.get(id);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(id, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void removeDownloadListener(String id, AiFileDownloadListener listener) {
        List<AiFileDownloadListener> list = listeners.get(id);
        if (list != null) {
            // An unknown id or listener is ignored. The id's list stays in the map even when it is
            // empty.
            list.remove(listener);
        }
    }

    /** urls.get(i) is saved into dirs.get(i); a failing url is tried again up to retries times. */
    public void startDownload(String id, int retries, List<String> urls, List<String> dirs) {
        // dirs needs at least as many entries as urls, or the manager throws
        // IndexOutOfBoundsException. Starting an id again replaces its task list.
        manager.start(id, retries, urls, dirs);
    }

    public void pauseDownload(String id) {
        manager.pause(id);
    }

    /**
     * The list is copied under the lock, so listeners are called outside it and may add or remove
     * themselves during a callback.
     */
    private synchronized List<AiFileDownloadListener> listenersOf(String id) {
        List<AiFileDownloadListener> list = listeners.get(id);
        return list == null ? new ArrayList<AiFileDownloadListener>() : new ArrayList<>(list);
    }

    /** Hands the manager's reports to the listeners of the id. */
    class Reporter {
        /**
         * Called on the download threads, not the main thread.
         */
        void progress(String id, int progress) {
            for (AiFileDownloadListener l : listenersOf(id)) {
                l.progress(id, progress);
            }
        }

        void completed(String id) {
            for (AiFileDownloadListener l : listenersOf(id)) {
                l.completed(id);
            }
        }

        void paused(String id) {
            for (AiFileDownloadListener l : listenersOf(id)) {
                l.paused(id);
            }
        }

        void error(String id, int error, String errorLog) {
            for (AiFileDownloadListener l : listenersOf(id)) {
                l.error(id, error, errorLog);
            }
        }
    }
}
