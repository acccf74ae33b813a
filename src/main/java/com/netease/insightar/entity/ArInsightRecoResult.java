package com.netease.insightar.entity;

/** The cloud recognition package: its size and the time it was last updated. */
public class ArInsightRecoResult {
    /**
     * Both fields stay 0 until their setters are called.
     */
    private long size;
    private long updateTime;

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return "ArInsightRecoResult{size=" + size + ", updateTime=" + updateTime + "}";
    }
}
