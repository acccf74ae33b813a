/*
 * Index entry for one downloadable resource: its numeric id, its kind, a storage object name and a
 * last-update time, all filled from server JSON. The TYPE constants give names to the kind codes,
 * and the LEVEL constants give names to levels 1 and 2.
 */
package com.netease.insightar.core.model.remote;

import com.google.gson.annotations.SerializedName;

/**
 * 资源索引类
 */
public class ResourceRecord {

    /**
     * These match the values carried by resourceType.
     */
    public static final int TYPE_ALGO = 2;
    public static final int TYPE_MATERIAL = 1;
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_HIGH = 2;

    @SerializedName(value = "id")
    private int resourceId;

    /**
     * 资源种类
     * 1素材包，2降级算法包
     */
    @SerializedName(value = "type")
    private int resourceType;

    /**
     * NOS对象
     */
    @SerializedName(value = "nosObj")
    private String nosObject;

    /**
     * Mapped from the JSON key "lastUpdate". It is 0 when absent.
     */
    @SerializedName(value = "lastUpdate")
    private long lastUpdate;

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setNosObject(String nosObject) {
        this.nosObject = nosObject;
    }

    /**
     * 获取资源种类
     * 1素材包，2降级算法包
     */
    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    /**
     * NOS对象
     */
    public String getNosObject() {
        return nosObject;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }
}
