/*
 * Image recognition request that adds an image data string and a type number to the base fields.
 * sign is empty, so calling it changes nothing.
 */
package com.netease.insightar.core.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 图像识别请求
 */

public class ImageRequest extends BaseRequest {
    //图片数据

    @SerializedName("imageData")
    private String imageData;
    //请求数据类型
    @SerializedName("type")
    private int type;


    public ImageRequest(String imageData, int type) {
        this.imageData = imageData;
        this.type = type;
    }

    @Override
    public void sign(long sysTime) {

    }
}
