/*
 * Holds the server's yes/no answer on whether a data package is valid.
 */
package com.netease.insightar.core.model.remote;

import com.google.gson.annotations.SerializedName;

/**
 * 数据包有效性类
 */
public class ValidateResult {

    /**
     * Defaults to false when the JSON lacks the key, so a missing answer reads as invalid.
     */
    @SerializedName(value = "validateResult")
    private boolean validateResult;

    public void setValidateResult(boolean validateResult) {
        this.validateResult = validateResult;
    }

    public boolean isValidateResult() {
        return validateResult;
    }
}
