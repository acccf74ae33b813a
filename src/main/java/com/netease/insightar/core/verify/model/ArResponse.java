/*
 * Response model whose Gson SerializedName annotations bind the JSON keys tampered, deviceId,
 * sarPid and arCodeResult. The nested result holds code, msg, arCodeType and arCodeValue as
 * strings. Fields are package-private, so classes in this package can read them directly, while
 * other code goes through the public getters and setters.
 */
package com.netease.insightar.core.verify.model;

import com.google.gson.annotations.SerializedName;

public class ArResponse {

    public void setSarPid(long sarPid) {
        this.sarPid = sarPid;
    }

    public void setArCodeResult(ArCodeResult arCodeResult) {
        this.arCodeResult = arCodeResult;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setTampered(boolean tampered) {
        this.tampered = tampered;
    }

    public boolean isTampered() {
        return tampered;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getSarPid() {
        return sarPid;
    }

    public ArCodeResult getArCodeResult() {
        return arCodeResult;
    }

    /**
     * Stays false until it is set or parsed.
     */
    @SerializedName("tampered")
    boolean tampered;

    @SerializedName("deviceId")
    String deviceId;

    /**
     * A long, so the JSON value must be a whole number within the long range.
     */
    @SerializedName("sarPid")
    long sarPid;

    @SerializedName("arCodeResult")
    ArCodeResult arCodeResult;

    /**
     * A non-static inner class, so constructing one directly needs an enclosing ArResponse
     * instance.
     */
    public class ArCodeResult {
        @SerializedName("code")
        String code;

        @SerializedName("msg")
        String msg;

        @SerializedName("arCodeType")
        String arCodeType;

        @SerializedName("arCodeValue")
        String arCodeValue;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getArCodeType() {
            return arCodeType;
        }

        public void setArCodeType(String arCodeType) {
            this.arCodeType = arCodeType;
        }

        public String getArCodeValue() {
            return arCodeValue;
        }

        public void setArCodeValue(String arCodeValue) {
            this.arCodeValue = arCodeValue;
        }
    }
}
