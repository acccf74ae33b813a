/*
 * Single-flag reply telling whether AR is supported; a missing arSupport key leaves the Java
 * default false.
 */
package com.netease.insightar.core.model.remote;

import com.google.gson.annotations.SerializedName;

public class ArSupportResponse {

    @SerializedName("arSupport")
    private boolean arSupport;

    public void setArSupport(boolean arSupport) {
        this.arSupport = arSupport;
    }

    public boolean isArSupport() {
        return arSupport;
    }
}
