/*
 * Holds one on-demand model's server metadata and its local file path, all filled through setters
 * and read back by getters. isLocalModelExisted joins the stored path with a disk check, so a
 * result whose path is set but whose file has since been removed reports false.
 */
package com.netease.insightar.entity;

import android.text.TextUtils;

import java.io.File;

/** A model that an event loads on demand, and where it lies once downloaded. */
public class ArInsightDynamicModelResult {
    private String eventID;
    private String modelID;
    private String modelName;
    private long modelSize;
    private long updateTime;
    private String localModelPath;

    public String getEventID() {
        return eventID;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public String getModelID() {
        return modelID;
    }

    public void setModelID(String modelID) {
        this.modelID = modelID;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public long getModelSize() {
        return modelSize;
    }

    public void setModelSize(long modelSize) {
        this.modelSize = modelSize;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getLocalModelPath() {
        return localModelPath;
    }

    public void setLocalModelPath(String localModelPath) {
        this.localModelPath = localModelPath;
    }

    /**
     * True only when a path is set and a file or folder exists there; an empty or null path gives
     * false without touching the disk.
     */
    public boolean isLocalModelExisted() {
        return !TextUtils.isEmpty(localModelPath) && new File(localModelPath).exists();
    }
}
