/*
 * Renders an HTML string in a com.tencent.smtt.sdk WebView, with the string passed through the
 * arguments by newInstance. onCreateViewLazy builds the view with JavaScript off, fixed text zoom
 * and TencentWebClient blocking navigation, then loads the string as data. The login and dialog
 * hooks are empty here, and LoadingDialogWebFragment overrides them. onDestroy detaches and
 * destroys the WebView.
 */
package www.baijiayun.module_common.webview;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baijiayun.basic.R;
import com.nj.baijiayun.logger.log.Logger;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class WebViewFragment extends PlainLazyFragment {
    @Override
    public boolean isLazyFragment() {
        return false;
    }

    public static WebViewFragment newInstance(String content) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    private FrameLayout container;
    private WebView webView;
    private String content;

    /**
     * Builds a full page around an HTML fragment with a device-width viewport and images capped at
     * 100% width.
     */
    private String wrapHtml(String content) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width:100% !important; width:auto; height:auto;}</style></head>" +
                "<body style:'height:auto;max-width: 100%; width:auto;'>" + content + "</body></html>";
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.basic_fragment_webview);
        // Relies on the arguments set by newInstance.
        content = getArguments().getString("content");
        container = getViewById(R.id.fl_container);
        webView = new WebView(mActivity);
        webView.setWebViewClient(new TencentWebClient(this));
        container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存,只从网络获取数据
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setTextZoom(100);//字体大小不随系统改变
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // A null base URL means relative links and images in the string have nothing to resolve
        // against. The bytes are read as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    /**
     * Left empty so a plain page never starts login; subclasses override it.
     */
    @Override
    public void jumpToLogin() {

    }

    @Override
    public void showLoadDiaLog(String showText) {

    }

    @Override
    public void hidLoadDiaLog() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // A failure here is logged so that destroyWebView still runs.
            container.removeView(webView);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        destroyWebView();
    }

    private void destroyWebView() {
        // The null check makes repeated teardown a no-op.
        if (webView != null) {
            try {
                webView.removeAllViews();
                webView.destroy();
            } catch (Exception e) {
                Logger.error(e.getMessage());
            }
            webView = null;
        }
    }
}
