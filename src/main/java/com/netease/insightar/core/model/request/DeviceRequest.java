/*
 * Device request built on BaseRequest with an imei string and a bizId. sign does nothing, so no
 * signature is attached. toString serializes the object to JSON through JsonUtils.
 */
package com.netease.insightar.core.model.request;

import com.netease.insightar.lib.json.util.JsonUtils;
import com.google.gson.annotations.SerializedName;

/**
 * 设备请求
 */

public class DeviceRequest extends BaseRequest {

    @SerializedName("imei")
    String imei = "";
    /**
     * bizId defaults to "1001" unless setBizId replaces it; imei defaults to an empty string
     * rather than null.
     */
    @SerializedName("bizid")
    String bizId = "1001";

    public String getImei() {
        return imei;
    }

    @Override
    public void sign(long sysTime) {

    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
