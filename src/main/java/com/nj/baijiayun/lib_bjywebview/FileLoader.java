/*
 * Builder collects a url, a folder and file name, optional callbacks and an optional reader view,
 * and start hands them to PRDownloader. Each PRDownloader callback is wrapped in an adapter
 * constructed with this builder, so the adapters reach the listeners and the reader view through
 * the builder's fields.
 */
package com.nj.baijiayun.lib_bjywebview;

import android.view.ViewGroup;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.tencent.smtt.sdk.TbsReaderView;

/**
 * Downloads a document into a folder and, when given a container, opens it there in an X5 reader
 * view.
 */
public class FileLoader {

    public interface OnCompleteListener {
        void onComplete();
    }

    public interface OnErrorListener {
        void onError(Error error);
    }

    /**
     * No instances: all work goes through Builder.
     */
    private FileLoader() {
    }

    public static class Builder {
        final String url;
        /** Ends with a separator; the file name is appended to it. */
        final String fileDir;
        final String fileName;
        /**
         * Null unless displayIn was called.
         */
        TbsReaderView displayContainer;
        /**
         * Each listener stays null until its setter is called.
         */
        OnCancelListener cancelListener;
        OnCompleteListener completeListener;
        OnErrorListener errorListener;
        OnPauseListener pauseListener;
        OnProgressListener progressListener;

        public Builder(String url, String fileDir, String fileName) {
            this.url = url;
            // A folder such as "docs" becomes "docs/", so appending the file name gives
            // "docs/report.pdf".
            this.fileDir = fileDir.endsWith("/") ? fileDir : fileDir + "/";
            this.fileName = fileName;
        }

        /** Shows the downloaded document in a reader view filling the container. */
        public Builder displayIn(ViewGroup container) {
            displayContainer = new TbsReaderView(container.getContext(), new ReaderCallbackAdapter(this));
            // The reader view is added to the container right away, at full width and height,
            // before any file is downloaded.
            container.addView(displayContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setOnCompleteListener(OnCompleteListener completeListener) {
            this.completeListener = completeListener;
            return this;
        }

        public Builder setOnErrorListener(OnErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder setOnPauseListener(OnPauseListener pauseListener) {
            this.pauseListener = pauseListener;
            return this;
        }

        public Builder setOnProgressListener(OnProgressListener progressListener) {
            this.progressListener = progressListener;
            return this;
        }

        /** Starts the download and returns its id. */
        public int start() {
            // The returned id is PRDownloader's handle for pausing, resuming or cancelling this
            // download; the file lands at fileDir plus fileName.
            return PRDownloader.download(url, fileDir, fileName)
                    .build()
                    .setOnStartOrResumeListener(new EmptyListenerAdapter(this))
                    .setOnPauseListener(new PauseListenerAdapter(this))
                    .setOnCancelListener(new CancelListenerAdapter(this))
                    .setOnProgressListener(new ProgressListenerAdapter(this))
                    .start(new DownloadListenerAdapter(this, fileName));
        }
    }
}
