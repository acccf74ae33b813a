/*
 * Each start call builds one DownloadTask per url, files the list under the caller's id and runs
 * the tasks on the executor. The tasks call back here as a DownloadTaskListener. Progress sums the
 * sizes of every task of the id into one percentage, and state changes are folded into per-id
 * reports. The id is removed from the map on full completion or on the first error. The map is
 * guarded by this object's lock, and the reporter is called outside it.
 */
package com.netease.ai.aifiledownloaderutils;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the tasks of each download id (one task per url) and folds their progress and states into
 * one report per id: progress over all its tasks, completed once all are done, paused or failed as
 * soon as one is.
 */
class FileDownloadManager implements DownloadTaskListener {
    /**
     * Static and set by every constructor, so it holds the context passed to the most recently
     * built manager.
     */
    static Context context;

    private final ExecutorService executor;
    private final AiDownloadManager.Reporter reporter;
    private final Map<String, List<DownloadTask>> tasks = new HashMap<>();

    FileDownloadManager(Context appContext, ExecutorService executor, AiDownloadManager.Reporter reporter) {
        context = appContext;
        // Without a supplied executor, at most three tasks run at a time across all ids.
        this.executor = executor == null ? Executors.newFixedThreadPool(3) : executor;
        this.reporter = reporter;
    }

    /**
     * urls and dirs are parallel lists, and dirs needs at least as many entries as urls. Starting
     * the same id again replaces the stored list.
     */
    synchronized void start(String id, int retries, List<String> urls, List<String> dirs) {
        List<DownloadTask> list = new ArrayList<>();
        for (int i = 0; i < urls.size(); i++) {
            DownloadTask.DownloadTaskData data = new DownloadTask.DownloadTaskData();
            data.setSourceId(id);
            data.setSourceUrl(urls.get(i));
            data.setLocalPath(dirs.get(i));
            data.setFileName(fileName(urls.get(i)));
            // The task id is the hash of id and url joined by |, so the same url under the same id
            // always gets the same task id.
            data.setTaskId((id + "|" + urls.get(i)).hashCode());
            list.add(new DownloadTask(data, retries, this));
        }
        // The list is stored before any task runs, so the first callback already finds it.
        tasks.put(id, list);
        for (DownloadTask task : list) {
            executor.execute(task);
        }
    }

    /**
     * Ids with no stored list, such as completed or failed ones, are ignored.
     */
    synchronized void pause(String id) {
        List<DownloadTask> list = tasks.get(id);
        if (list != null) {
            for (DownloadTask task : list) {
                task.pause();
            }
        }
    }

    @Override
    public void onTaskProgress(DownloadTask task, ProgressInfo progressInfo) {
        String id = task.getDownloadTaskData().getSourceId();
        long done = 0;
        long total = 0;
        synchronized (this) {
            List<DownloadTask> list = tasks.get(id);
            if (list == null) {
                return;
            }
            for (DownloadTask t : list) {
                done += t.getDownloadTaskData().getProgressInfo().getTransferredSize();
                // A negative total counts as 0. Tasks at 50 of 100 and 30 of 300 give done 80 and
                // total 400, so the report is 80 * PERCENT_MAX / 400, a fifth of the maximum.
                total += Math.max(0, t.getDownloadTaskData().getProgressInfo().getTotalSize());
            }
        }
        // An id already removed returns before this point and sends no report; a zero total
        // reports 0.
        reporter.progress(id, total > 0 ? (int) (done * DownloadConstants.PERCENT_MAX / total) : 0);
    }

    @Override
    public void onTaskStateChanged(DownloadTask task, int stateCode) {
        String id = task.getDownloadTaskData().getSourceId();
        switch (stateCode) {
            case DownloadTask.STATE_COMPLETED:
                boolean completed;
                synchronized (this) {
                    // The check and the removal share one lock, so when the last two tasks
                    // complete together, only one finds every task completed. That one removes the
                    // id, and completed is reported once.
                    completed = allCompleted(id);
                    if (completed) {
                        tasks.remove(id);
                    }
                }
                if (completed) {
                    reporter.completed(id);
                }
                break;
            case DownloadTask.STATE_PAUSED:
                // Reported once for each paused task, so an id with several tasks can be reported
                // paused several times; the id stays in the map.
                reporter.paused(id);
                break;
            case DownloadTask.STATE_ERROR:
                synchronized (this) {
                    // The first error removes the id, so later progress and completion from its
                    // other tasks are ignored; the code passed on is always STATE_ERROR.
                    tasks.remove(id);
                }
                reporter.error(id, stateCode, task.getErrorLog());
                break;
            default:
                break;
        }
    }

    /**
     * Also false for an id with no stored list.
     */
    private synchronized boolean allCompleted(String id) {
        List<DownloadTask> list = tasks.get(id);
        if (list == null) {
            return false;
        }
        for (DownloadTask t : list) {
            if (t.getDownloadTaskData().getState() != DownloadTask.STATE_COMPLETED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps what comes before QUERY_SEPARATOR, then what follows the last PATH_SEPARATOR. A url
     * without a path separator is returned whole, since lastIndexOf gives -1 and -1 + 1 is 0.
     */
    private static String fileName(String url) {
        String path = url;
        int query = path.indexOf(DownloadConstants.QUERY_SEPARATOR);
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf(DownloadConstants.PATH_SEPARATOR) + 1);
    }
}
