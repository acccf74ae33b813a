/*
 * Wraps an array of CommonAlgoData items as a ResourceInfo. The array is stored and returned as
 * the same reference, with no copy.
 */
package com.netease.insightar.core.model.remote;

import androidx.annotation.NonNull;

import com.netease.insightar.core.data.ResourceInfo;

import java.io.Serializable;

/**
 * Carries an array of CommonAlgoData items
 */
public class ResourceBundle extends ResourceInfo implements Serializable {
    /**
     * Null until setItems is called.
     */
    private CommonAlgoData[] items;

    public void setItems(CommonAlgoData[] items) {
        this.items = items;
    }

    @NonNull
    @Override
    public String getId() {
        return null;
    }

    public CommonAlgoData[] getItems() {
        return items;
    }
}
