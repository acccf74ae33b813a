package com.nj.baijiayun.lib_bjywebview.listener;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * Told when the server answers a page or resource request with an HTTP error status.
 */
public interface OnReceivedHttpErrorListener {
    /**
     * Called for replies with status 400 or more; the status and headers are in errorResponse.
     */
    void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);
}
