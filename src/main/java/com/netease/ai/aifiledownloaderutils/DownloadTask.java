package com.netease.ai.aifiledownloaderutils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one url into one directory, resuming from the bytes already on disk (a Range request).
 * Its state and progress are saved with DownloadDatabaseHelper and reported to the listener.
 */
class DownloadTask implements Runnable {
    static final int STATE_DOWNLOADING = 1;
    static final int STATE_PAUSED = 2;
    static final int STATE_ERROR = 3;
    static final int STATE_COMPLETED = 4;

    private final DownloadTaskData data;
    private final DownloadTaskListener listener;
    private final int retries;
    /**
     * volatile because pause() is called from another thread than the one running run().
     */
    private volatile boolean paused;
    private String errorLog;

    DownloadTask(DownloadTaskData data, int retries, DownloadTaskListener listener) {
        this.data = data;
        this.retries = retries;
        this.listener = listener;
    }

    DownloadTaskData getDownloadTaskData() {
        return data;
    }

    String getErrorLog() {
        return errorLog;
    }

    void pause() {
        paused = true;
    }

    @Override
    public void run() {
        // retries counts extra attempts: 0 means one try, 2 means up to three. Each attempt
        // measures the file again, so it resumes from what earlier attempts wrote.
        for (int attempt = 0; ; attempt++) {
            try {
                download();
                return;
            } catch (IOException e) {
                // A null message is logged as the text "null".
                errorLog = String.valueOf(e.getMessage());
                // An IOException after a pause is reported as paused, not as an error, and is not
                // retried.
                if (paused || attempt >= retries) {
                    changeState(paused ? STATE_PAUSED : STATE_ERROR);
                    return;
                }
            }
        }
    }

    private void download() throws IOException {
        File dir = new File(data.getLocalPath());
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, data.getFileName());
        // The bytes already on disk are the resume point.
        long done = file.exists() ? file.length() : 0;
        changeState(STATE_DOWNLOADING);
        HttpURLConnection conn = (HttpURLConnection) new URL(data.getSourceUrl()).openConnection();
        conn.setConnectTimeout(DownloadConstants.CONNECT_TIMEOUT);
        conn.setReadTimeout(DownloadConstants.READ_TIMEOUT);
        if (done > 0) {
            conn.setRequestProperty("Range", "bytes=" + done + "-");
        }
        try {
            int code = conn.getResponseCode();
            // 416 means the requested range starts at or past the end, so the file on disk is
            // taken as complete.
            if (code == 416) {
                finish(done, done);
                return;
            }
            if (code >= 400) {
                throw new IOException("http " + code + " for " + data.getSourceUrl());
            }
            // Only a 206 continues the file. Any other success means the whole file was sent, so
            // it is rewritten from byte 0.
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                done = 0;
            }
            long length = conn.getContentLength();
            // On a 206 the length is what remains: 400 bytes on disk plus 600 sent makes a total
            // of 1000. An unknown length gives NONE.
            long total = length < 0 ? DownloadConstants.NONE : done + length;
            try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(file, append)) {
                byte[] buf = new byte[DownloadConstants.BUFFER_SIZE];
                int n;
                while ((n = in.read(buf)) > 0) {
                    // A pause is seen only after a read returns. The state is saved but finish is
                    // skipped, so the next start resumes from the file's length.
                    if (paused) {
                        changeState(STATE_PAUSED);
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    progress(done, total);
                }
            }
            // When the total is negative, the bytes written stand as the total.
            finish(done, total < 0 ? done : total);
        } finally {
            conn.disconnect();
        }
    }

    private void progress(long done, long total) {
        ProgressInfo info = data.getProgressInfo();
        info.setTransferredSize(done);
        info.setTotalSize(total);
        // 250 of 1000 gives 25.0. Without a known total the percent stays 0.
        info.setPercent(total > 0 ? done * 100f / total : 0);
        listener.onTaskProgress(this, info);
    }

    private void finish(long done, long total) {
        ProgressInfo info = data.getProgressInfo();
        info.setTransferredSize(done);
        info.setTotalSize(total);
        info.setPercent(DownloadConstants.PERCENT_MAX);
        changeState(STATE_COMPLETED);
    }

    private void changeState(int state) {
        data.setState(state);
        // Every state change is saved before the listener hears of it.
        DownloadDatabaseHelper.getInstance(FileDownloadManager.context).saveTask(data);
        listener.onTaskStateChanged(this, state);
    }

    /** The row DownloadDatabaseHelper keeps for a task. */
    static class DownloadTaskData {
        private int taskId;
        private String sourceId;
        private String sourceUrl;
        private String localPath;
        private String fileName;
        private int state;
        private final ProgressInfo progressInfo = new ProgressInfo();

        int getTaskId() {
            return taskId;
        }

        void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        String getSourceId() {
            return sourceId;
        }

        void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        String getSourceUrl() {
            return sourceUrl;
        }

        void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }

        String getLocalPath() {
            return localPath;
        }

        void setLocalPath(String localPath) {
            this.localPath = localPath;
        }

        String getFileName() {
            return fileName;
        }

        void setFileName(String fileName) {
            this.fileName = fileName;
        }

        int getState() {
            return state;
        }

        void setState(int state) {
            this.state = state;
        }

        ProgressInfo getProgressInfo() {
            return progressInfo;
        }
    }
}
