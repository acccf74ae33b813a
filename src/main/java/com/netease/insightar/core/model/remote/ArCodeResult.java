/*
 * Gson model for an AR code check result: the code's type and value strings, a dataType number and
 * the list of ArResource entries the code resolves to.
 */
package com.netease.insightar.core.model.remote;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ArCode验证结果
 */

public class ArCodeResult {
    @SerializedName("arCodeType")
    private String arCodeType;
    /**
     * Null when the reply has no data key and possibly an empty list otherwise, so check both
     * before reading entries.
     */
    @SerializedName("data")
    private List<ArResource> data;
    @SerializedName("dataType")
    private int dataType;
    @SerializedName("arCodeValue")
    private String arCodeValue;

    public String getArCodeType() {
        return arCodeType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setArCodeType(String arCodeType) {
        this.arCodeType = arCodeType;
    }

    public void setData(List<ArResource> data) {
        this.data = data;
    }

    public String getArCodeValue() {
        return arCodeValue;
    }

    public void setArCodeValue(String arCodeValue) {
        this.arCodeValue = arCodeValue;
    }

    public int getDataType() {
        return dataType;
    }

    public List<ArResource> getData() {
        return data;
    }
}
