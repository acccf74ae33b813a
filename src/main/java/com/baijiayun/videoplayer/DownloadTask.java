/*
 * Runs one resumable HTTP download on an AsyncTask background thread. It first fetches any remote
 * subtitle files, then requests the media from the byte offset already stored in the model, writes
 * the body at that offset through a progress-counting RandomAccessFile, and turns the HTTP code,
 * the lengths and any cancellation into a TaskStatus. The DownloadModel is shared state: the
 * background thread changes its status, lengths, speed and CDN list, while onProgressUpdate,
 * onPostExecute and onCancelled pass it to the listener on the UI thread. setCancelOnStop affects
 * a run only if it is set before the cancellation is observed.
 */
package com.baijiayun.videoplayer;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.baijiahulian.common.networkv2.BJNetCall;
import com.baijiahulian.common.networkv2.BJResponse;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.videoplayer.bean.SubtitleItem;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.util.Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;

public class DownloadTask extends AsyncTask<Void, DownloadModel, DownloadModel> {

    private DownloadModel downloadModel;
    private DownloadListener listener;
    /**
     * When true, a cancellation becomes Cancel instead of Pause, and onProgressUpdate stops
     * reporting to the listener.
     */
    private boolean cancelOnStop = false;
    /**
     * Set at the start of doInBackground, before subtitles are fetched; ProgressFile uses it as
     * the base for the average speed.
     */
    private long startTime;
    /**
     * Reset to an unknown-error placeholder at the start of each run and handed to onDownloadError
     * by onProgressUpdate, so each error path assigns it before calling publishProgress.
     */
    private HttpException lastError; //最后一次出错信息

    public DownloadTask(DownloadModel downloadModel, DownloadListener listener) {
        this.downloadModel = downloadModel;
        this.listener = listener;
    }


    /**
     * Stores each subtitle with an http URL in targetFolder/subtitle/videoId, naming the file
     * after its URL. On success it rewrites the item's url to the local absolute path, so a later
     * run skips that item through the startsWith check. An item that fails with IOException is
     * logged, left remote, and the loop moves on. The listener gets onStatusChanged once, after
     * the loop.
     */
    private void downloadSubtitles() {
        if (Utils.isEmptyList(downloadModel.subtitleItems)) {
            return;
        }
        File subtitleDir = new File(downloadModel.targetFolder + "/subtitle/" + downloadModel.videoId);
        subtitleDir.mkdirs();
        for (SubtitleItem subtitleItem : downloadModel.subtitleItems) {
            if (!subtitleItem.url.startsWith("http")) {
                continue;
            }
            File subtitleFile = new File(subtitleDir, NetRequestHolder.getFileNameFromUrl(subtitleItem.url));
            NetRequestHolder.getRequestManager().newDownloadCall(subtitleItem.url, subtitleFile);
            BJNetCall bjNetCall = NetRequestHolder.getRequestManager().newDownloadCall(subtitleItem.url, subtitleFile, null);
            BufferedSink sink = null;
            try {
                BJResponse response = bjNetCall.executeSync(this);
                // an empty response aborts the whole subtitle download
                if (response == null || response.getResponse() == null || response.getResponse().body() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    sink = Okio.buffer(Okio.sink(subtitleFile));
                    sink.writeAll(response.getResponse().body().source());
                    // The url is rewritten only after writeAll returns, so a failed item keeps its
                    // http URL and is fetched again on the next run.
                    subtitleItem.url = subtitleFile.getAbsolutePath();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                Util.closeQuietly(sink);
            }
        }
        listener.onStatusChanged(downloadModel);
    }

    @Override
    protected void onPostExecute(final DownloadModel downloadModel) {
        super.onPostExecute(downloadModel);

        if (listener != null) {
            switch (this.downloadModel.status) {
                case Finish:
                    listener.onStatusChanged(DownloadTask.this.downloadModel);
                    listener.onDownloadFinished(downloadModel);
                    break;
            }
        }
    }

    @Override
    protected DownloadModel doInBackground(Void... voids) {
        lastError = new HttpException(new Exception("未知错误"));
        // The task was cancelled before any network work. With cancelOnStop set it becomes Cancel;
        // otherwise a task still in New becomes Pause, and any other status is kept.
        if (isCancelled()) {
            if (cancelOnStop) {
                this.downloadModel.status = TaskStatus.Cancel;
            } else {
                if (this.downloadModel.status == TaskStatus.New) {
                    this.downloadModel.status = TaskStatus.Pause;
                }
            }
            publishProgress(this.downloadModel);
            return this.downloadModel;
        }
        startTime = System.currentTimeMillis();
        // Local copy of the resume offset. It may be reset to 0 below, while
        // downloadModel.downloadLength keeps the old value until ProgressFile writes.
        long downloadLength = this.downloadModel.downloadLength;
        this.downloadModel.speed = 0;
        // Subtitles are fetched synchronously before the media request, so their time counts in
        // the speed average.
        downloadSubtitles();
        Response response = null;
        try {
            // The range asks for bytes from the stored offset to the end. For example, with 5000
            // bytes saved it sends bytes=5000-, and a server that honours ranges answers 206 with
            // the remaining bytes.
            Request request = new Request.Builder()
                    .url(downloadModel.url)
                    .header("RANGE", "bytes=" + downloadLength + "-")
                    .build();
            response = NetRequestHolder.getHttpClient().newCall(request).execute();
            // A 200 answer to a ranged request carries the whole body, so writing starts again from 0.
            if (downloadLength > 0 && response.code() == HttpURLConnection.HTTP_OK) {
                downloadLength = 0;
            }
            // The total is read only on a fresh start, because a 206 body length covers just the
            // remainder; on a resume, totalLength keeps the value saved earlier. contentLength is
            // -1 when the server sends no length.
            if (downloadLength == 0 && response.body() != null) {
                this.downloadModel.totalLength = response.body().contentLength();
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.downloadModel.status = TaskStatus.Error;
            lastError = new HttpException(1000, e.getMessage());
            publishProgress(this.downloadModel);
            return this.downloadModel;
        } finally {
            // The URL leaves availableCDN after every request attempt, whether it succeeded or
            // failed; copyStream may append it back at the tail once reading has returned data.
            downloadModel.availableCDN.remove(downloadModel.url);
        }

        int code = response.code();
        //status_code 是4xx（416 除外）/5xx，就认为是重大错误，直接退出
        // 416 answers a range starting at the end of a whole file, which then finishes below.
        if (code != HttpURLConnection.HTTP_FORBIDDEN && code != HttpURLConnection.HTTP_NOT_FOUND && (code < HttpURLConnection.HTTP_BAD_REQUEST || code == 416)) {
            // An empty targetFolder is reported as a path error in the else branch below.
            if (!TextUtils.isEmpty(this.downloadModel.targetFolder)) {
                File targetFolder = new File(this.downloadModel.targetFolder);
                if (!targetFolder.exists()) {
                    targetFolder.mkdirs();
                }

                // A saved offset beyond the known total cannot belong to this resource, for
                // example 1200 bytes saved for a 1000-byte file. The check is skipped when
                // totalLength is -1.
                if (this.downloadModel.totalLength >= 0 && downloadLength > this.downloadModel.totalLength) {
                    this.downloadModel.status = TaskStatus.Error;
                    lastError = new HttpException(new Exception("断点文件异常，需要删除后重新下载"));
                    publishProgress(downloadModel);
                    return this.downloadModel;
                }
                // Returns without publishProgress, so onPostExecute reports the Finish.
                if (downloadLength == this.downloadModel.totalLength && downloadLength > 0) {
                    //如果已下载字节和文件总字节相等，说明已经下载完成了
                    this.downloadModel.status = TaskStatus.Finish;
                    return this.downloadModel;
                }

                //创建RandomAccessFile
                File targetFile = new File(this.downloadModel.targetFolder, this.downloadModel.targetName);
                RandomAccessFile randomAccessFile;
                try {
                    // ProgressFile counts from downloadLength and the seek puts writes there, so
                    // after a 200 reply (offset 0) the file is overwritten from its start.
                    randomAccessFile = new ProgressFile(targetFile, "rw", downloadLength);
                    randomAccessFile.seek(downloadLength);
                } catch (Exception e) {
                    e.printStackTrace();
                    this.downloadModel.status = TaskStatus.Error;
                    lastError = new HttpException(e);
                    publishProgress(this.downloadModel);
                    return this.downloadModel;
                }
                InputStream inputStream = response.body().byteStream();
                try {
                    // Set before copying, because the completion check below finishes the task
                    // only while the status is still Downloading.
                    this.downloadModel.status = TaskStatus.Downloading;
                    listener.onStatusChanged(this.downloadModel);
                    copyStream(inputStream, randomAccessFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    this.downloadModel.speed = 0;
                    this.downloadModel.status = TaskStatus.Error;
                    lastError = new HttpException(1001, e.getMessage());
                    publishProgress(this.downloadModel);
                    return this.downloadModel;
                }
                // A cancel ends the copy loop early. The bytes already written stay in the file
                // and downloadLength records them, so the next run resumes from that point.
                if (isCancelled()) {
                    this.downloadModel.speed = 0;
                    this.downloadModel.status = TaskStatus.Pause;
                } else {
                    // When the server sent no length, the bytes received become the total, so the
                    // next check finishes the task if the file size matches.
                    if (this.downloadModel.totalLength < 0) {
                        this.downloadModel.totalLength = this.downloadModel.downloadLength;
                    }
                    // Three outcomes. A file size equal to the total means Finish; a size that
                    // differs from the recorded downloadLength means Error. Otherwise, for example
                    // when the stream ended at 800 of 1000 bytes both on disk and recorded, the
                    // status stays Downloading and only progress is published.
                    if (targetFile.length() == this.downloadModel.totalLength && this.downloadModel.status == TaskStatus.Downloading) {
                        this.downloadModel.speed = 0;
                        this.downloadModel.status = TaskStatus.Finish;
                    } else if (targetFile.length() != this.downloadModel.downloadLength) {
                        this.downloadModel.speed = 0;
                        this.downloadModel.status = TaskStatus.Error;
                        Log.e("由于不明原因，文件保存有误", this.downloadModel.targetName);
                        lastError = new HttpException(new Exception("由于不明原因，文件保存有误"));
                    }
                }
                // A Finish published here is ignored by onProgressUpdate; the listener hears of it
                // from onPostExecute.
                publishProgress(this.downloadModel);
                return this.downloadModel;
            } else {
                //文件异常,退出
                this.downloadModel.status = TaskStatus.Error;
                lastError = new HttpException(new Exception("文件路径异常"));
                publishProgress(this.downloadModel);
                return this.downloadModel;
            }
        } else {
            this.downloadModel.status = TaskStatus.Error;
            // The HTTP code is kept in lastError so the listener can see it.
            lastError = new HttpException(code, "服务器内部错误");
            publishProgress(this.downloadModel);
            return this.downloadModel;
        }
    }

    @Override
    protected void onCancelled(DownloadModel downloadModel) {
        super.onCancelled(downloadModel);
        if (downloadModel != null) {
            downloadModel.status = TaskStatus.Pause;
            onProgressUpdate(downloadModel);
        }
    }

    public void setCancelOnStop(boolean cancelOnStop) {
        this.cancelOnStop = cancelOnStop;
    }

    @Override
    protected void onProgressUpdate(DownloadModel... values) {
        if (isCancelled() && cancelOnStop) {
            return;
        }
        super.onProgressUpdate(values);
        if (listener != null) {
            switch (values[0].status) {
                case New:
                    listener.onStatusChanged(values[0]);
                    listener.onDownloadProgress(values[0]);
                    break;
                case Downloading:
                    listener.onDownloadProgress(values[0]);
                    break;
                case Pause:
                    listener.onStatusChanged(values[0]);
                    listener.onDownloadPaused(values[0]);
                    break;
                case Error:
                    listener.onStatusChanged(values[0]);
                    listener.onDownloadError(values[0], lastError);
                    break;
            }
        }
    }

    /**
     * RandomAccessFile that, after each write, advances the absolute position from startPosition,
     * stores it in downloadModel.downloadLength, recomputes the average speed, and publishes
     * progress at most once per 200 ms.
     */
    final class ProgressFile extends RandomAccessFile {
        private long position = 0;
        private long bytesWritten = 0;
        private long lastUpdateTime;

        public ProgressFile(File file, String mode, long startPosition) throws FileNotFoundException {
            super(file, mode);
            this.position = startPosition;
            lastUpdateTime = System.currentTimeMillis();
        }

        @Override
        public void write(byte[] buffer, int offset, int count) throws IOException {
            super.write(buffer, offset, count);

            long newPosition = this.position + count;
            bytesWritten += count;
            this.position = newPosition;
            downloadModel.downloadLength = newPosition;

            // Speed is the bytes written in this run divided by the whole seconds since startTime,
            // at least 1. For example, 3,000,000 bytes after 2.5 s gives 3,000,000 / 2 = 1,500,000
            // bytes per second.
            long timeElapsed = (System.currentTimeMillis() - startTime) / 1000;
            if (timeElapsed == 0) {
                timeElapsed += 1;
            }
            downloadModel.speed = bytesWritten / timeElapsed;

            //update every 200ms
            if (System.currentTimeMillis() - lastUpdateTime >= 200) {
                downloadModel.status = TaskStatus.Downloading;
                publishProgress(downloadModel);
                lastUpdateTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Copies in 8 KiB chunks until the end of the stream or a cancellation, closing the file and
     * both streams in finally. Null arguments return without closing anything or touching
     * availableCDN.
     */
    private void copyStream(InputStream inputStream, RandomAccessFile randomAccessFile) throws Exception {
        if ((inputStream == null) || (randomAccessFile == null)) {
            return;
        }

        int bufferSize = 8 * 1024;
        byte[] bytes = new byte[bufferSize];
        BufferedInputStream bufferedReader = new BufferedInputStream(inputStream, bufferSize);
        int readCount = 0;
        try {
            while ((readCount = bufferedReader.read(bytes, 0, bufferSize)) != -1
                    && !isCancelled()) {
                randomAccessFile.write(bytes, 0, readCount);
            }
        } finally {
            randomAccessFile.close();
            bufferedReader.close();
            inputStream.close();
            // readCount is still 0 only if no read has returned, for example when the first read
            // threw. In every other case, including a normal end of stream or a cancel after some
            // data, the URL goes back to the tail of availableCDN.
            if (readCount > 0 || readCount == -1) {
                BJLog.e("download addLast " + downloadModel.availableCDN.size() + ", " + downloadModel.url);
                downloadModel.availableCDN.addLast(downloadModel.url);
            }
        }
    }
}
