/*
 * Status and progress are derived from both models, taken in a fixed order: the video first, then
 * the signal. start() runs a worker on the first unfinished model. When that worker finishes, its
 * callback starts a new worker on the next unfinished model, so the signal follows the video with
 * no further call. The worker's callbacks forward to the listener, and each status change makes
 * the manager rewrite its records.
 */
package com.baijiayun.download;

import android.os.AsyncTask;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.constant.TaskStatus;

import java.io.File;

/**
 * One download for offline use: a video, or a recorded lesson's video followed by its signal
 * package. The files come down one after the other, each resuming from the bytes it has; the
 * listener hears of it on the main thread and the manager keeps the record.
 */
public class DownloadTask {
    private final DownloadManager manager;
    private final DownloadModel videoModel;
    private final DownloadModel signalModel;
    private DownloadListener listener;
    /**
     * The latest worker; it is replaced on each run and stays null until the first start.
     */
    private com.baijiayun.videoplayer.DownloadTask worker;

    DownloadTask(DownloadManager manager, DownloadModel videoModel, DownloadModel signalModel) {
        this.manager = manager;
        this.videoModel = videoModel;
        this.signalModel = signalModel;
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void start() {
        // On a task whose models are all finished, start does nothing and no listener is called.
        DownloadModel next = unfinished();
        if (next != null) {
            run(next);
        }
    }

    public void pause() {
        if (worker != null) {
            // cancel(false) does not interrupt a running background thread; before any start this
            // is a no-op.
            worker.cancel(false);
        }
    }

    public DownloadModel getVideoDownloadInfo() {
        return videoModel;
    }

    public DownloadModel getSignalDownloadInfo() {
        return signalModel;
    }

    public String getVideoFilePath() {
        // Joined with File.separator; for example, folder ".../video_download" and name "a.mp4"
        // give ".../video_download/a.mp4".
        return videoModel.targetFolder + File.separator + videoModel.targetName;
    }

    public String getVideoFileName() {
        return videoModel.targetName;
    }

    public String getSignalFileName() {
        return signalModel == null ? null : signalModel.targetName;
    }

    public TaskStatus getTaskStatus() {
        DownloadModel next = unfinished();
        // The status of the first unfinished model, so Finish means every model is done; for
        // example, a finished video with a paused signal gives Pause.
        return next == null ? TaskStatus.Finish : next.status;
    }

    /** Percent of all the bytes of the download that are on disk. */
    public int getProgress() {
        long total = videoModel.totalLength + (signalModel == null ? 0 : signalModel.totalLength);
        long done = videoModel.downloadLength + (signalModel == null ? 0 : signalModel.downloadLength);
        // Multiplying before dividing in long keeps precision for large files; for example, 900 of
        // 1000 plus 50 of 100 gives 950*100/1100 = 86. When the lengths are still unknown (total 0
        // or less), the result is 0.
        return total <= 0 ? 0 : (int) (done * 100 / total);
    }

    private DownloadModel unfinished() {
        // The video always comes before the signal.
        if (videoModel.status != TaskStatus.Finish) {
            return videoModel;
        }
        return signalModel != null && signalModel.status != TaskStatus.Finish ? signalModel : null;
    }

    private void run(DownloadModel model) {
        worker = new com.baijiayun.videoplayer.DownloadTask(model, new com.baijiayun.videoplayer.DownloadListener() {
            @Override
            public void onDownloadQueued(DownloadModel downloadModel) {
            }

            @Override
            public void onStatusChanged(DownloadModel downloadModel) {
                // Every status change rewrites the whole record file.
                manager.save();
            }

            @Override
            public void onDownloadPaused(DownloadModel downloadModel) {
                if (listener != null) {
                    listener.onPaused(DownloadTask.this);
                }
            }

            @Override
            public void onDownloadProgress(DownloadModel downloadModel) {
                if (listener != null) {
                    listener.onProgress(DownloadTask.this);
                }
            }

            @Override
            public void onDownloadError(DownloadModel downloadModel, HttpException e) {
                if (listener != null) {
                    listener.onError(DownloadTask.this, e);
                }
            }

            @Override
            public void onDownloadFinished(DownloadModel downloadModel) {
                // Chains to the next unfinished model, so onFinish is called only after the last
                // model has finished.
                DownloadModel next = unfinished();
                if (next != null) {
                    run(next);
                } else if (listener != null) {
                    listener.onFinish(DownloadTask.this);
                }
            }
        });
        // The thread-pool executor lets downloads run in parallel instead of queueing on
        // AsyncTask's default serial executor.
        worker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        if (listener != null) {
            // Fired once per model run, so a recorded lesson reports onStarted twice: once for the
            // video and once for the signal.
            listener.onStarted(this);
        }
    }
}
