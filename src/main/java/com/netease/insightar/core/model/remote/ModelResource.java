/*
 * Gson model for a downloadable model file with url, id, size, update time, type and algorithm id.
 * isChangedFrom decides whether another copy differs from this one.
 */
package com.netease.insightar.core.model.remote;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.netease.insightar.core.data.ResourceInfo;

/**
 * 资源Model
 */
public class ModelResource extends ResourceInfo {
    @SerializedName("updateTime")
    private long updateTime;
    @SerializedName("url")
    private String url;
    @SerializedName("id")
    private String id;
    @SerializedName("size")
    private long size;
    /**
     * type is mapped from JSON, but no accessor for it appears here.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("algId")
    private int algId;

    public String getUrl() {
        return url;
    }

    public long getSize() {
        return size;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getResourceId() {
        return id;
    }

    @Override
    @NonNull
    public String getId() {
        return id;
    }

    public int getAlgId() {
        return algId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setAlgId(int algId) {
        this.algId = algId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns true when the base check does; otherwise it casts o to ModelResource, so any other
     * ResourceInfo subtype throws ClassCastException. It then reports a change when algId, size,
     * updateTime or id differ. id is compared with TextUtils.equals, so two null ids count as
     * equal. url and type are not compared: a new url with equal size, time, id and algId reports
     * no change.
     */
    @Override
    public boolean isChangedFrom(ResourceInfo o) {
        if (super.isChangedFrom(o)) {
            return true;
        }
        ModelResource model = (ModelResource) o;
        return !(algId == model.getAlgId()
                && size == model.getSize()
                && updateTime == model.getUpdateTime()
                && TextUtils.equals(id, model.getResourceId()));
    }
}
