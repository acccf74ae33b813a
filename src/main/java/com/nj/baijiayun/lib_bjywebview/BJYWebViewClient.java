/*
 * Tracks a page load on the owning BJYWebView: onPageStarted and onPageFinished write its
 * pageLoaded and loadState fields, which ProgressHandler reads to decide whether to show the
 * progress bars, and the two error callbacks are forwarded to whichever listeners the owner holds.
 */
package com.nj.baijiayun.lib_bjywebview;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the owner's load state, lets network images in once the page is loaded, and hands errors
 * to the owner's listeners.
 */
class BJYWebViewClient extends WebViewClient {
    private final BJYWebView owner;
    private final WebView webView;

    BJYWebViewClient(BJYWebView owner, WebView webView) {
        this.owner = owner;
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        owner.pageLoaded = false;
        // ProgressHandler shows the bars only while loadState is 3 and pageLoaded is false, so
        // both must be set here together.
        owner.loadState = 3;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        owner.pageLoaded = true;
        // Setting 4 here keeps a delayed show message from raising the bars after the page is
        // done.
        owner.loadState = 4;
        owner.hideProgressBars();
        webView.getSettings().setBlockNetworkImage(false);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (owner.receivedErrorListener != null) {
            owner.receivedErrorListener.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (owner.receivedHttpErrorListener != null) {
            owner.receivedHttpErrorListener.onReceivedHttpError(view, request, errorResponse);
        }
    }
}
