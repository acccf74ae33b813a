/*
 * Callback interface through which the animated PPT view reports page loading, page and step
 * changes, size, page count and load errors to its owner. The view calls these only when a
 * listener has been set, and page-change callbacks arrive posted on the view's thread.
 */
package com.baijiayun.playback.ppt.animppt;

public interface LPAnimPPTRouterCallbackListener {
    /**
     * 动画PPT翻页开始
     *
     * @param isStepChange 是否是动画步骤变化
     */
    void onAnimPageChangeStart(boolean isStepChange);

    /**
     * 动画PPT翻页结束
     *
     * @param changeModel 变化 {@link LPAnimChangeModel}
     */
    void onAnimPageChangeFinish(LPAnimChangeModel changeModel);

    /**
     * PPT的最大页码变化
     *
     * @param maxPage      最大页数
     * @param isUserAction 是否是用户操作
     * @param isStepChange 是否是动画步骤变化
     */
    void onAnimMaxPageChanged(int maxPage, boolean isUserAction, boolean isStepChange);

    /**
     * PPT进行请求列表加载加载结束
     */
    void onLoadFinish();

    void onAnimPageSize(int width, int height);

    void onPageCountChange(String docId, int count);

    void onAnimPageLoadStart();

    void onAnimPageLoadError(int errorCode, String description);
}
