/*
 * Renders the "content" argument as an HTML string in a com.tencent.smtt WebView that is created
 * in code and added to fl_container. JavaScript and caching are off and text zoom is fixed. The
 * WebView is detached and destroyed in onDestroy, and the login and loading hooks are left empty
 * for subclasses such as BjyWebViewFragment.
 */
package www.baijiayun.module_common.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.baijiayun.basic.R;
import com.nj.baijiayun.logger.log.Logger;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class WebViewFragment extends BjyBaseFragment {

    private WebView webView;
    private String content;
    private FrameLayout container;

    public static WebViewFragment newInstance(String content) {
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    /**
     * Wraps an HTML fragment in a page with a device-width viewport and an img style that caps
     * images at the page width.
     */
    private String wrapHtml(String htmlText) {
        String htmlHead = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width:100% !important; width:auto; height:auto;}</style></head><body style:'height:auto;max-width: 100%; width:auto;'>";
        return htmlHead + htmlText + "</body></html>";
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // The super implementation runs initView, registerListener and processLogic before this
        // layout is set.
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.basic_fragment_webview);
        content = getArguments().getString("content");
        container = getViewById(R.id.fl_container);
        webView = new WebView(mActivity);
        webView.setWebViewClient(new BasicWebViewClient(this));
        container.addView(webView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        final WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSavePassword(false);
        // Fixes text zoom at 100 percent.
        webSettings.setTextZoom(100);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // Loads content as markup, not as a URL, and passes null for both the base URL and the
        // history URL.
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Exceptions, including a null container when no view was created, are caught and logged.
        try {
            container.removeView(webView);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        // The WebView is destroyed after detaching. Nulling the field makes a repeated onDestroy
        // skip this block.
        if (webView != null) {
            try {
                webView.removeAllViews();
                webView.destroy();
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
            webView = null;
        }
    }

    @Override
    public void jumpToLogin() {
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    public void showLoadDiaLog(String load) {

    }

    @Override
    public void hidLoadDiaLog() {

    }
}
