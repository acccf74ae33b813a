/*
 * Timer state with current and total values, an auto-close flag and an action.
 */
package com.baijiayun.livecore.models;

public class LPBJTimerModel {
    public long current;
    public long total;
    public boolean isAutoClose;
    /** start, pause or end. */
    public String action;
    /**
     * Transient, so Gson neither writes nor reads it.
     */
    public transient boolean isCache;
}
