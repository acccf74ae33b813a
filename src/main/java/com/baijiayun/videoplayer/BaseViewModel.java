/*
 * Holds the LPSDKContext passed at construction and exposes it to subclasses through a final
 * getter.
 */
package com.baijiayun.videoplayer;

import com.baijiayun.playback.context.LPSDKContext;

public class BaseViewModel {
    private LPSDKContext sdkContext;
    BaseViewModel(LPSDKContext context) {
        this.sdkContext = context;
    }

    protected final LPSDKContext getLPSDKContext() {
        return sdkContext;
    }
}
