package com.baijiayun.basic.interfaces;

import cn.jiguang.share.android.model.AccessTokenInfo;

/**
 * The outcome of a third-party sign-in: the platform's token when isSuccess, else a message.
 */
public interface JShareLoginCall {
    /**
     * data holds the token on success; message explains a failure.
     */
    void getJShareLogin(AccessTokenInfo data, boolean isSuccess, String message);
}
