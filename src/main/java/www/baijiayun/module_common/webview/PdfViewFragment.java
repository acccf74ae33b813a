/*
 * Shows a PDF in a WebView that loads a bundled asset HTML viewer, with the page number and the
 * encoded document id in its URL. The page's scripts call back through the "Android" JavaScript
 * interface to get the file path, the API base URL and the user token, and to drive a native
 * progress bar. The WebView lives in the shared static instance: it is built only when absent,
 * attached in each onCreateViewLazy and detached in onDestroyViewLazy, and release destroys it.
 */
package www.baijiayun.module_common.webview;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.nj.baijiayun.logger.log.Logger;

import www.baijiayun.module_common.R;
import www.baijiayun.module_common.network.RetrofitManager;
import www.baijiayun.module_common.helper.UserLoginManager;

public class PdfViewFragment extends PlainLazyFragment {
    private String pdfPath;
    private int curPage;
    private String docId;

    /**
     * Shared fragment; getInstance replaces it while it is added, and release clears it.
     */
    private static PdfViewFragment instance;

    /**
     * 获取单例; while another screen still shows it (a course page under this one), a new one is
     * handed out and shared from then on, as one fragment can't be added twice.
     */
    public static PdfViewFragment getInstance() {
        // Double-checked: the outer test skips locking in the common case, and the inner test
        // stops two threads from each creating one.
        if (instance == null || instance.isAdded()) {
            synchronized (PdfViewFragment.class) {
                if (instance == null || instance.isAdded()) {
                    instance = new PdfViewFragment();
                }
            }
        }
        return instance;
    }

    /**
     * For example, curPage 3 and id "a b" give ...index.html?curPage=3&id=a%20b.
     */
    private String pdfUrlFormat = "file:///android_asset/pdf/index.html?curPage=%1$d&id=%2$s";

    @androidx.annotation.NonNull
    private String buildUrl() {
        return String.format(pdfUrlFormat, curPage, Uri.encode(docId));
    }

    private FrameLayout container;
    private WebView webView;

    /**
     * Errors are logged rather than thrown, and the field is nulled so the next onCreateViewLazy
     * builds a fresh WebView.
     */
    private void destroyWebView() {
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

    /**
     * After this, getInstance returns a new fragment with no WebView.
     */
    public static void release() {
        if (instance != null) {
            instance.destroyWebView();
            instance = null;
        }
    }

    @JavascriptInterface
    public String getToken() {
        // Reads the current user's token on each call, so a new login is picked up without
        // reloading the page.
        return "zywx" + UserLoginManager.getInstance().getCurrentUser().getUserToken();
    }

    @JavascriptInterface
    public String getBaseUrl() {
        return RetrofitManager.getInstance().getBaseUrl();
    }

    @JavascriptInterface
    public String getPdfFile() {
        return pdfPath;
    }

    /**
     * Package-visible so ProgressIncrementTask and HideProgressTask can update them; progress runs
     * from 0 to 100.
     */
    ProgressBar progressBar;
    int progress = 0;
    private FrameLayout progressContainer;

    @JavascriptInterface
    public void showLoading() {
        Logger.debug("showLoading");
        // JavaScript interface calls arrive off the UI thread, so the bar is changed only through
        // postDelayed. Resetting to 0 starts a new increment chain.
        progress = 0;
        progressBar.postDelayed(new ProgressIncrementTask(this), 60);
    }

    @JavascriptInterface
    public void closeLoading() {
        // Any running ProgressIncrementTask stops at its next tick because 100 is not below 90.
        // The bar hides 100 ms later.
        progress = 100;
        progressBar.postDelayed(new HideProgressTask(this), 100);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.common_fragment_pdf_view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            pdfPath = bundle.getString("path");
            curPage = bundle.getInt("curPage");
            docId = bundle.getString("id");
        }
        progress = 0;
        container = getViewById(R.id.fl_container);
        // Reusing the kept WebView lets the loaded page survive view recreation. Only a new or
        // released WebView loads the URL here.
        if (webView == null) {
            webView = new WebView(mActivity);
            webView.addJavascriptInterface(this, "Android");
            webView.setWebViewClient(new PdfWebViewClient(this));
            webView.clearCache(false);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            WebSettings webSettings = webView.getSettings();
            webSettings.setBuiltInZoomControls(false);
            //让webview支持js交互
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存,只从网络获取数据
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setSavePassword(false);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            // With no path yet, loadPdf loads the URL later.
            if (pdfPath != null)
                webView.loadUrl(buildUrl());
        }
        container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = getViewById(R.id.pb_pdf_load);
        progressContainer = getViewById(R.id.fl_container);
    }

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
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        try {
            // Only detaches, which leaves the WebView free to be added again by the next
            // onCreateViewLazy.
            container.removeView(webView);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    /**
     * Switches documents without recreating the fragment. The fields serve an existing WebView at
     * once, and the arguments make a rebuilt view read the same values. Before a WebView exists,
     * onCreateViewLazy loads the URL.
     */
    public void loadPdf(String path, int cur, String id) {
        this.pdfPath = path;
        this.curPage = cur;
        this.docId = id;
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            setArguments(bundle);
        }
        bundle.putString("path", pdfPath);
        bundle.putInt("curPage", curPage);
        bundle.putString("id", docId);
        if (webView != null)
            webView.loadUrl(buildUrl());
    }
}
