/*
 * Base for persisted downloadable resources: it holds the download state, the downloaded file
 * path, progress, unzip state and path, and a readiness state, which DataFetcher updates and saves
 * as a download and unzip move on. Subclasses supply the id that keys storage and downloads.
 */
package com.netease.insightar.core.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

public abstract class ResourceInfo implements Serializable, Cloneable {

    /**
     * Unzip states set by UnzipRunnable in this order; it also sets 4 when extraction fails.
     */
    public static final int UNZIP_WAIT = 1;
    public static final int UNZIP_RUNNING = 2;
    public static final int UNZIP_DONE = 3;
    // transient: the server models that extend this carry a "type" of their own in their JSON.
    private transient int type = 2;
    /**
     * Values set by DataFetcher: 1 when started, 3 when paused, 4 on error or cancel, 5 when
     * downloaded; isWaiting also accepts 6.
     */
    private int downloadState;
    private String localPath;
    private int progress;
    private int unzipState;
    private String unzipPath;
    private int state;

    @NonNull
    public abstract String getId();

    public void setDownloadState(final int downloadState) {
        this.downloadState = downloadState;
    }

    public void setLocalPath(final String path) {
        this.localPath = path;
    }

    public void setProgress(final int progress) {
        this.progress = progress;
    }

    public void setUnzipState(final int state) {
        this.unzipState = state;
    }

    public void setUnzipPath(final String unzipPath) {
        this.unzipPath = unzipPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getUnzipState() {
        return unzipState;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public int getProgress() {
        return progress;
    }

    public String getUnzipPath() {
        return unzipPath;
    }

    public boolean isUnzipDone() {
        return isUnzipped();
    }

    public boolean isWaiting() {
        return downloadState == 6 || downloadState == 1;
    }

    public boolean isDownloadComplete() {
        return downloadState == 5;
    }

    public boolean isUnzipped() {
        return unzipState == 3;
    }

    /**
     * Compares only the unzip state, progress, download state, unzip path and local path; id,
     * state and type are ignored, and null paths compare equal.
     */
    public boolean isChangedFrom(ResourceInfo data) {
        return unzipState != data.unzipState
                || progress != data.progress
                || downloadState != data.downloadState
                || !TextUtils.equals(unzipPath, data.unzipPath)
                || !TextUtils.equals(localPath, data.localPath);
    }

    /**
     * Whether the local files are ready: 1 ready, 2 to download, 3 downloaded but not unzipped.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Public shallow copy from Object.clone; the fields are primitives and Strings.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
