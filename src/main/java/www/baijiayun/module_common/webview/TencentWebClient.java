package www.baijiayun.module_common.webview;

/**
 * WebViewClient from the com.tencent.smtt SDK, used by WebViewFragment; returning true for each
 * request keeps the view on the HTML it was given.
 */
class TencentWebClient extends com.tencent.smtt.sdk.WebViewClient {
    final WebViewFragment fragment;

    TencentWebClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    // 拦截页面内的所有跳转
    @Override
    public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        return true;
    }
}
