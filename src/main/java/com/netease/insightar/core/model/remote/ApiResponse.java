/*
 * Base envelope for server replies: respBase holds the status code and description, and respParam
 * holds the payload. getCode and getDesc read straight through respBase.
 */
package com.netease.insightar.core.model.remote;

import com.google.gson.annotations.SerializedName;

/**
 * 响应回复报文的基类
 * 包含一个对象和一个返回请求状态的类
 */

public class ApiResponse {
    @SerializedName("respbase")
    public ResponseStatus respBase;
    /**
     * Typed as Object, so Gson fills it with generic maps, lists or primitives rather than a model
     * class, and callers convert it themselves.
     */
    @SerializedName("respparam")
    public Object respParam;

    public Object getRespParam() {
        return respParam;
    }

    public void setRespBase(ResponseStatus respBase) {
        this.respBase = respBase;
    }

    public void setRespParam(Object respParam) {
        this.respParam = respParam;
    }

    public ResponseStatus getRespBase() {
        return respBase;
    }

    /**
     * Requires respBase to be set; when the reply lacked respbase the field is null, and this
     * call, like getDesc, throws NullPointerException.
     */
    public String getCode() {
        return respBase.code;
    }

    public String getDesc() {
        return respBase.desc;
    }

    /**
     * 包含请求状态信息的内部类
     */
    public class ResponseStatus {
        @SerializedName("code")
        String code;
        @SerializedName("desc")
        String desc;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
