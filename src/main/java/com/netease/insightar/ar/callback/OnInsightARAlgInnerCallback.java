package com.netease.insightar.ar.callback;

import com.netease.insightar.ar.InsightARAnchorData;
import com.netease.insightar.ar.InsightARResult;

/** What the AR algorithm reports while it runs. */
public interface OnInsightARAlgInnerCallback {

    void onARError(int errCode, String desc);

    void onARRecognized(String viewJSON, int viewType, boolean fromCloudAlg);

    void onAnchorAdded(InsightARAnchorData anchor);

    void onAnchorRemoved(InsightARAnchorData anchor);

    void onAnchorUpdated(InsightARAnchorData anchor);

    void onTracking(InsightARResult result);
}
