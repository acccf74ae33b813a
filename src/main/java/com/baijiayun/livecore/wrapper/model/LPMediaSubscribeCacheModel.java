package com.baijiayun.livecore.wrapper.model;

import com.baijiayun.livecore.context.LPConstants;

import g.b.c.c_2;

public class LPMediaSubscribeCacheModel {
    /**
     * Filled in from outside; this class only holds the subscription, session and media type
     * together.
     */
    public c_2 subscriptionOfMediaSubscribe;
    public String session;
    public LPConstants.LPMediaType type;
}
