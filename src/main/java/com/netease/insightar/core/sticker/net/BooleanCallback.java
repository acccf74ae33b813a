package com.netease.insightar.core.sticker.net;

/**
 * <p>
 * 一个boolean回调接口。
 */
public interface BooleanCallback {

    /**
     * 结果回调
     * @param result 结果
     */
    void onResult(boolean result);

}
