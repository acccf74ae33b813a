/*
 * Shows a JavaScript-enabled web view and loads the url from the starting intent, finishing at
 * once when that extra is missing or empty.
 */
package com.netease.insightar.commonbase.widgets.web;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Opens the link an AR scene points at (extra "ar_redirect_url") in a web view. */
public class NEAIWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // With a WebViewClient set, links followed in the page load inside this view instead of
        // opening another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        String url = getIntent().getStringExtra("ar_redirect_url");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        webView.loadUrl(url);
    }
}
