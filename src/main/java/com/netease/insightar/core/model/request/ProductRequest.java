/*
 * Request body holding one product id string under the key productId, set only at construction.
 */
package com.netease.insightar.core.model.request;

import com.google.gson.annotations.SerializedName;

public class ProductRequest {
    @SerializedName("productId")
    private String productId;

    public ProductRequest(String productId) {
        this.productId = productId;
    }
}
