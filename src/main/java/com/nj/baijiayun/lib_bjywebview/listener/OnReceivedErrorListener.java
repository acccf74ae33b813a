package com.nj.baijiayun.lib_bjywebview.listener;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Told when a page or one of its resources cannot be loaded.
 */
public interface OnReceivedErrorListener {
    /**
     * Called for subresources as well; request.isForMainFrame() tells whether the page itself
     * failed.
     */
    void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);
}
