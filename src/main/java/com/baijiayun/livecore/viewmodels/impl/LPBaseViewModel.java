package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPSDKContext;

import g.b.c.b_2;

/**
 * rxjava disposable管理
 */
public class LPBaseViewModel {

    /**
     * Subclasses add their subscriptions here so a single destroy releases them all.
     */
    protected b_2 compositeDisposable;

    private LPSDKContext sdkContext;

    /**
     * Package-private, so only view models in this package can subclass it.
     */
    LPBaseViewModel(LPSDKContext sdkContext) {
        this.compositeDisposable = new b_2();
        this.sdkContext = sdkContext;
    }

    /**
     * Disposes every subscription added to compositeDisposable; subclasses that override this
     * should call it.
     */
    protected void destroy() {
        compositeDisposable.a();
    }

    protected final LPSDKContext getLPSDKContext() {
        return sdkContext;
    }
}
