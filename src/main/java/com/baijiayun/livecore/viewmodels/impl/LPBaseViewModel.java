/*
 * Base for view models that gathers RxJava subscriptions in one CompositeDisposable and holds the
 * SDK context; destroy disposes them together.
 */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPSDKContext;

import io.reactivex.disposables.CompositeDisposable;

/**
 * rxjava disposable管理
 */
public class LPBaseViewModel {

    protected CompositeDisposable compositeDisposable;

    private LPSDKContext sdkContext;

    LPBaseViewModel(LPSDKContext sdkContext) {
        this.compositeDisposable = new CompositeDisposable();
        this.sdkContext = sdkContext;
    }

    /**
     * After dispose, CompositeDisposable immediately disposes anything added later, so
     * subscriptions made after destroy will not stay alive.
     */
    protected void destroy() {
        compositeDisposable.dispose();
    }

    protected final LPSDKContext getLPSDKContext() {
        return sdkContext;
    }
}
