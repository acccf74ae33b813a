/*
 * Gson model for a landing-info resource: a primary id, a download url, a size, two timestamps and
 * the LinkInfo it points to. Its ResourceInfo identity is primaryId.
 */
package com.netease.insightar.core.model.remote;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.netease.insightar.core.data.ResourceInfo;

/**
 * Landinfo返回Model
 */

public class LandInfoResource extends ResourceInfo {
    @SerializedName("primaryId")
    private String primaryId;
    /**
     * gmtModified and updateTime are separate keys and separate fields; setting one leaves the
     * other unchanged.
     */
    @SerializedName("gmtModified")
    private long gmtModified;
    @SerializedName("size")
    private long size;
    @SerializedName("url")
    private String url;
    /**
     * landInfo carries its own title, redirect url and gmtModified, independent of this resource's
     * gmtModified.
     */
    @SerializedName("landInfo")
    private LinkInfo landInfo;
    @SerializedName("updateTime")
    private long updateTime;

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setLandInfo(LinkInfo landInfo) {
        this.landInfo = landInfo;
    }

    /**
     * Returns primaryId unchanged, so two resources with the same primaryId share an id.
     */
    @NonNull
    @Override
    public String getId() {
        return primaryId;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setPrimaryId(String primaryId) {
        this.primaryId = primaryId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public LinkInfo getLandInfo() {
        return landInfo;
    }

    public String getUrl() {
        return url;
    }

    public long getSize() {
        return size;
    }

}
