/*
 * Gson model pairing a millisecond count with a repeat count, both ints that default to 0.
 */
package com.netease.insightar.core.verify.model;

import com.google.gson.annotations.SerializedName;

public class TimingInfo {

    @SerializedName("milliseconds")
    private int milliseconds;

    /**
     * The JSON key is all lowercase, repeatcount, unlike the field name, so JSON data must use
     * that spelling.
     */
    @SerializedName("repeatcount")
    private int repeatCount;

    public int getMilliseconds() {
        return milliseconds;
    }

    public void setMilliseconds(int milliseconds) {
        this.milliseconds = milliseconds;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }
}
