/*
 * Data model for a shared algorithm package that the server describes and the app stores locally.
 * ResourceInfo supplies the base change test and the unzip state. The identity comes from the
 * numeric id, and the change test compares field by field. AlgoListLoader reads a stored package's
 * size and updateTime to decide how much of an AR resource still needs downloading.
 */
package com.netease.insightar.core.model.remote;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.netease.insightar.core.data.ResourceInfo;

import java.io.Serializable;

/**
 * Shared algorithm package record; getId uses its numeric id so it can be looked up by algorithm
 * type as a string.
 */
public class CommonAlgoData extends ResourceInfo implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName(value = "url")
    private String url;

    @SerializedName(value = "deviceType")
    private int deviceType;

    @SerializedName(value = "type")
    private int type;

    @SerializedName(value = "version")
    private String version;

    @SerializedName(value = "size")
    private long size;

    /**
     * Mapped from the JSON key "nosObj".
     */
    @SerializedName(value = "nosObj")
    private String nosObject;

    @SerializedName(value = "updateTime")
    private long updateTime;

    /**
     * Not part of isChangedFrom, so toggling it alone never counts as a change.
     */
    private boolean enabled;

    public void setSize(long size) {
        this.size = size;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns true as soon as the base class reports a change. Otherwise it casts other to
     * CommonAlgoData and compares every field except enabled. TextUtils.equals treats two null
     * strings as equal, so a name of null on both sides counts as unchanged.
     */
    @Override
    public boolean isChangedFrom(ResourceInfo other) {
        if(super.isChangedFrom(other)){
            return true;
        }else{
            CommonAlgoData commonAlgoData = (CommonAlgoData) other;
            return (id != commonAlgoData.getAlgoId() || type != commonAlgoData.getType()
                    || size != commonAlgoData.getSize() || updateTime != commonAlgoData.getUpdateTime()
                    || deviceType != commonAlgoData.getDeviceType()
            || !TextUtils.equals(name, commonAlgoData.getName()) || !TextUtils.equals(version, commonAlgoData.getVersion())
            || !TextUtils.equals(url, commonAlgoData.getUrl()) || !TextUtils.equals(nosObject, commonAlgoData.getNosObject()));
        }
    }

    @NonNull
    @Override
    public String getId() {
        // The numeric id is turned into text, for example id 7 becomes "7". A lookup must
        // therefore pass the same decimal string.
        return String.valueOf(getAlgoId());
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setNosObject(String nosObject) {
        this.nosObject = nosObject;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getNosObject() {
        return nosObject;
    }

    public int getAlgoId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public long getSize() {
        return size;
    }

    @Override
    public String toString() {
        // Combines the id and url with the unzip state and path inherited from ResourceInfo.
        return "CommonAlgoData: ID->" + getAlgoId()+ " URL->" + getUrl()
                + " UnzipState->" + getUnzipState()
                + " UnzipPath->" + getUnzipPath();
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
