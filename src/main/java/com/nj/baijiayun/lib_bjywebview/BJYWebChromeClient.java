/*
 * Each progress callback from the WebView, 0 to 100, is copied onto all of the owner's bars;
 * hiding them is left to BJYWebViewClient.onPageFinished.
 */
package com.nj.baijiayun.lib_bjywebview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Moves the owner's progress bars with the page's load progress.
 */
class BJYWebChromeClient extends WebChromeClient {
    private final BJYWebView owner;

    BJYWebChromeClient(BJYWebView owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        for (int i = 0; i < owner.progressBars.size(); i++) {
            owner.progressBars.get(i).setProgress(newProgress);
        }
    }
}
