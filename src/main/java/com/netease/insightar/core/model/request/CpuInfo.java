/*
 * Carries the device CPU ABI string under the JSON key cpuAbi; the value is stored as given,
 * without checks.
 */
package com.netease.insightar.core.model.request;

import com.google.gson.annotations.SerializedName;

public class CpuInfo {
    @SerializedName("cpuAbi")
    private String cpuAbi;

    public CpuInfo(String cpuAbi) {
        this.cpuAbi = cpuAbi;
    }

    public String getCpuAbi() {
        return cpuAbi;
    }

    public void setCpuAbi(String cpuAbi) {
        this.cpuAbi = cpuAbi;
    }
}
