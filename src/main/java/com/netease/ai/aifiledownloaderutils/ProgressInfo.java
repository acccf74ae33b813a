package com.netease.ai.aifiledownloaderutils;

/** How far a download has come: bytes moved, bytes in all, and the percent they make. */
public class ProgressInfo {
    /**
     * DownloadTask writes 0 to 100 while running and PERCENT_MAX when finished. totalSize is NONE
     * while the length is unknown.
     */
    private float percent;
    private long transferredSize;
    private long totalSize;

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public long getTransferredSize() {
        return transferredSize;
    }

    public void setTransferredSize(long transferredSize) {
        this.transferredSize = transferredSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}
