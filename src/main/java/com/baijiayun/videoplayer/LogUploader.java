/*
 * Sends one JSON log batch as an asynchronous POST through a request manager built once per
 * instance, and reports the outcome to the caller's callback.
 */
package com.baijiayun.videoplayer;

import android.text.TextUtils;

import com.baijiahulian.common.networkv2.BJNetCallback;
import com.baijiahulian.common.networkv2.BJNetRequestManager;
import com.baijiahulian.common.networkv2.BJNetworkClient;
import com.baijiahulian.common.networkv2.BJRequestBody;
import com.baijiayun.videoplayer.log.BJLog;

import java.util.HashMap;
import java.util.Map;

public class LogUploader {

    private BJNetRequestManager requestManager;

    LogUploader() {
        BJNetworkClient simpleNetworkClient = new BJNetworkClient.Builder()
                .setUnCheckCertificate(false)
                .build();
        requestManager = new BJNetRequestManager(simpleNetworkClient);
    }

    void postLog(String url, String param, BJNetCallback callback) {
        // An empty url or body skips the request, and the callback is not invoked in that case.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(param)) {
            BJLog.e("postParam or url is empty");
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("x-log-apiversion", "0.6.0");
        // String.length counts UTF-16 characters rather than encoded bytes, e.g. 5 for "hello".
        headers.put("x-log-bodyrawsize", String.valueOf(param.length()));
        headers.put("Content-Type", "application/json");
        // create request
        requestManager.newPostCall(url, BJRequestBody.createWithJson(param), headers).executeAsync(this, callback);
    }
}
