/*
 * Data model for one sub-resource of an AR resource, filled from a server JSON object through Gson
 * field mappings. AlgoListLoader matches these entries to stored algorithm packages by comparing
 * type with the parent's algorithm type and comparing updateTime values.
 */
package com.netease.insightar.core.model.remote;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.netease.insightar.core.data.ResourceInfo;

import java.io.Serializable;

/**
 * 子资源
 */
public class ArResource2 extends ResourceInfo implements Serializable {

    /**
     * Compared with the parent resource's algorithm type to find the material that carries the
     * algorithm package.
     */
    @SerializedName(value = "type")
    private int type;

    //特征点素材id
    @SerializedName(value = "mid")
    private String mid;

    //特征点素材url
    @SerializedName(value = "url")
    private String url;

    /**
     * Filled from the JSON key "algotype" (all lower case), not "algoType".
     */
    @SerializedName(value = "algotype")
    private int algoType;

    /**
     * Size of the material in bytes. AlgoListLoader subtracts it from the parent's size when this
     * material is already present locally.
     */
    @SerializedName(value = "size")
    private long size;

    @SerializedName(value = "name")
    private String name;

    /**
     * Equal update times are the only test AlgoListLoader uses to treat this material as
     * unchanged.
     */
    @SerializedName(value = "updateTime")
    private long updateTime;

    /**
     * No setter exists for this field, so only deserialization fills it.
     */
    @SerializedName(value = "version")
    private String version;

    /**
     * Has no explicit JSON name and is set through setEnabled.
     */
    private boolean enabled;

    public void setSize(long size) {
        this.size = size;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @NonNull
    @Override
    public String getId() {
        // Uses the material id as the identity exposed to ResourceInfo-based lookups. getMidValue
        // returns the same field.
        return mid;
    }
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAlgoType(int algoType) {
        this.algoType = algoType;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getSize() {
        return size;
    }

    public String getName() {
        return name;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getAlgoType() {
        return algoType;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Same value as getId, without the override contract.
     */
    public String getMidValue() {
        return mid;
    }

    public String getItemVersion() {
        return version;
    }

    /**
     * 这个算法包类型
     */
    public int getType() {
        return type;
    }
}
