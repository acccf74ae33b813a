/*
 * An ArResource with an isNew flag that starts true, including when the JSON omits isNew. clearNew
 * or setNew(false) marks the item as seen.
 */
package com.netease.insightar.core.model.remote;

import com.google.gson.annotations.SerializedName;

/**
 * 资源元组下的内部元素
 */
public class ResourceItem extends ArResource {

    @SerializedName("isNew")
    private boolean isNew = true;

    public boolean isNew() {
        return isNew;
    }

    public void clearNew() {
        isNew = false;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }
}
