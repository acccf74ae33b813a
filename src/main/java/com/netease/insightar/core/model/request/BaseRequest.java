/*
 * Common fields sent with each request: protocol and version strings, OS id, device brand, model,
 * OS release, network apn and a nonce. Subclasses add their own fields and implement sign, which
 * takes a long time value.
 */
package com.netease.insightar.core.model.request;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

/**
 * 基本请求报文
 */
public abstract class BaseRequest {
    @SerializedName("versionno")
    private String versionNo = "2.2.0";
    @SerializedName("protocolno")
    private String protocolNo = "1.0";
    @SerializedName("osid")
    private String osId = "android";
    /**
     * Brand, model and OS release are read from android.os.Build when the object is constructed,
     * so a request carries the running device's values unless a setter replaces them.
     */
    @SerializedName("brand")
    private String brand = Build.BRAND;
    @SerializedName("model")
    private String model = Build.MODEL;
    @SerializedName("osversion")
    private String osVersion = Build.VERSION.RELEASE;
    /**
     * apn starts null; subclasses such as TokenRequest fill it.
     */
    @SerializedName("apn")
    private String apn;
    /**
     * nonce has no annotation, so under Gson's default naming it is serialized under the key
     * nonce.
     */
    private String nonce;

    public abstract void sign(long sysTime);

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getProtocolNo() {
        return protocolNo;
    }

    public void setProtocolNo(String protocolNo) {
        this.protocolNo = protocolNo;
    }

    public String getApn() {
        return apn;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getOsId() {
        return osId;
    }

    public void setOsId(String osId) {
        this.osId = osId;
    }
}
