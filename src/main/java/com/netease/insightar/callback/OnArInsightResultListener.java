package com.netease.insightar.callback;

import com.netease.insightar.entity.ArInsightAlgResult;
import com.netease.insightar.entity.ArInsightRenderResult;
import com.netease.insightar.entity.message.IAr3dEventMessage;

/** Results of the AR engine: scene messages, algorithm states and render errors. */
public interface OnArInsightResultListener {

    void on3dEventMessage(IAr3dEventMessage message);

    void onArEngineResult(ArInsightAlgResult result);

    void onArRenderResult(ArInsightRenderResult result);
}
