/*
 * Holder tying a media subscription's Disposable to its session string and media type.
 */
package com.baijiayun.livecore.wrapper.model;

import com.baijiayun.livecore.context.LPConstants;

import io.reactivex.disposables.Disposable;

public class LPMediaSubscribeCacheModel {
    public Disposable subscriptionOfMediaSubscribe;
    public String session;
    public LPConstants.LPMediaType type;
}
