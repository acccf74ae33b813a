/*
 * Request body carrying an AR code id, a product id, a longitude and latitude pair, a coordinate
 * type and a validate type. It does not extend BaseRequest, so no common fields and no sign step
 * apply.
 */
package com.netease.insightar.core.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * arcode验证请求
 */

public class LocationRequest {
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("coordiType")
    private int coordiType;
    @SerializedName("validateType")
    private int validateType;
    @SerializedName("arCodeId")
    private String arCodeId;
    @SerializedName("productId")
    private String productId;

    /**
     * Longitude comes before latitude, and both are doubles, so swapping them compiles silently.
     */
    public LocationRequest(String arCodeId, String productId, double longitude, double latitude, int coordiType, int validateType) {
        this.arCodeId = arCodeId;
        this.productId = productId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.validateType = validateType;
        this.coordiType = coordiType;
    }
}
