package com.nj.baijiayun.lib_bjywebview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 1, sent a second after a load starts, shows the progress bars when the page is still
 * loading by then, so fast loads do not flash them.
 */
class ProgressHandler extends Handler {
    private final BJYWebView webView;

    ProgressHandler(BJYWebView webView) {
        // The main looper makes showing the bars run on the UI thread, whatever thread builds the
        // handler.
        super(Looper.getMainLooper());
        this.webView = webView;
    }

    @Override
    public void handleMessage(Message msg) {
        // A page that finished within the second has left state 3, so the bars stay hidden.
        if (msg.what == 1 && webView.loadState == 3 && !webView.pageLoaded) {
            webView.showProgressBars();
        }
    }
}
