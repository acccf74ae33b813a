/*
 * Pairs a disable flag with whether it comes from a broadcast cache, both set by the constructor.
 */
package com.baijiayun.livecore.models;

public class LPDisableOtherStuVideoModel {
    public boolean isBroadcastCache;
    public boolean disable;

    public LPDisableOtherStuVideoModel(boolean isBroadcastCache, boolean disable) {
        this.isBroadcastCache = isBroadcastCache;
        this.disable = disable;
    }
}
