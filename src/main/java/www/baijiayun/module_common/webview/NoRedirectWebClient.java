/*
 * WebViewClient for RichTextFragment that returns true for every request, so links in the shown
 * content never load.
 */
package www.baijiayun.module_common.webview;

class NoRedirectWebClient extends android.webkit.WebViewClient {
    final RichTextFragment fragment;

    NoRedirectWebClient(RichTextFragment fragment) {
        this.fragment = fragment;
    }

    // 拦截页面内的所有跳转
    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, android.webkit.WebResourceRequest request) {
        return true;
    }
}
