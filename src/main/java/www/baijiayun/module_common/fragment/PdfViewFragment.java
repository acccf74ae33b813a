/*
 * Displays a PDF through a bundled asset page, index.html, loaded in a WebView that is shared
 * through one process-wide instance. The page is opened with the page number and id as query
 * parameters. It then calls back through the "Android" bridge to fetch the file path, base URL and
 * token, and to show or hide loading. The WebView outlives its view: onDestroyViewLazy only
 * detaches it, the next onCreateViewLazy re-attaches it, and only release destroys it. updatePdf
 * stores a new target both in the fields and in the arguments, then reloads if a WebView already
 * exists.
 */
package www.baijiayun.module_common.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.nj.baijiayun.logger.log.Logger;

import org.jetbrains.annotations.NotNull;

import www.baijiayun.module_common.R;
import www.baijiayun.module_common.net.RequestExecutor;
import www.baijiayun.module_common.helper.UserManager;

public class PdfViewFragment extends BjyBaseFragment {

    /**
     * The shared fragment, created lazily by getInstance and cleared by release.
     */
    private static PdfViewFragment instance;
    private WebView webView;
    private String pdfPath;
    private FrameLayout container;
    private String pdfId;
    private int curPage;
    /**
     * %1$d takes curPage and %2$s takes pdfId. For example, curPage 3 and id "abc" give
     * ".../pdf/index.html?curPage=3&id=abc".
     */
    private String pdfUrlFormat = "file:///android_asset/pdf/index.html?curPage=%1$d&id=%2$s";
    ProgressBar loadingBar;
    private FrameLayout loadingContainer;
    /**
     * Set to 0 when the page asks to show loading and to 100 when it asks to close it. It is reset
     * on each view creation.
     */
    int progress = 0;
    public static PdfViewFragment getInstance() {
        // Double-checked creation, so concurrent first calls share a single instance.
        if (instance == null) {
            synchronized (PdfViewFragment.class) {
                if (instance == null) {
                    instance = new PdfViewFragment();
                }
            }
        }
        return instance;
    }


    /**
     * Destroys the WebView and drops the instance, so the next getInstance builds a fresh
     * fragment.
     */
    public static void release() {
        if (instance!=null){
            instance.destroyWebView();
            instance = null;
        }
    }

    @NotNull
    private String buildUrl() {
        return String.format(pdfUrlFormat, curPage, pdfId);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        setContentView(R.layout.common_fragment_pdf_view);
        Bundle bundle = getArguments();
        // Without arguments, the fields keep whatever values they already had, for example from
        // updatePdf.
        if (bundle != null) {
            pdfPath = bundle.getString("path");
            curPage = bundle.getInt("curPage");
            pdfId = bundle.getString("id");
        }
        progress = 0;
        container = getViewById(R.id.fl_container);
        // the WebView is kept across view recreation and only re-attached
        if (webView == null){
        webView = new WebView(mActivity);
        // Exposes the @JavascriptInterface methods below to the page under the name "Android".
        webView.addJavascriptInterface(this, "Android");
        webView.setWebViewClient(new PdfWebViewClient(this));
        webView.clearCache(false);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        final WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSavePassword(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        // With no path yet, nothing loads here, and updatePdf loads the page later.
        if (pdfPath != null) {
            webView.loadUrl(buildUrl());
        }
    }
        // Runs on every view creation. onDestroyViewLazy must detach the WebView first, because an
        // Android View can have only one parent.
        container.addView(webView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        loadingBar = getViewById(R.id.pb_pdf_load);
        loadingContainer = getViewById(R.id.fl_container);
    }

    /**
     * Reached only through release, so view destruction alone never frees the WebView.
     */
    private void destroyWebView() {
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
    protected void onDestroyViewLazy() {
        // Only detaches the WebView, keeping it and its loaded page for the next view creation.
        super.onDestroyViewLazy();
        try {
            container.removeView(webView);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    public void updatePdf(String pdfPath, int curPage, String pdfId) {
        this.pdfPath = pdfPath;
        this.curPage = curPage;
        this.pdfId = pdfId;
        // Values are mirrored into the arguments so that a later onCreateViewLazy reads the new
        // target, not the old one.
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            setArguments(arguments);
        }
        arguments.putString("path", pdfPath);
        arguments.putInt("curPage", curPage);
        arguments.putString("id", pdfId);
        // Before the first view exists there is no WebView, and loading waits for
        // onCreateViewLazy.
        if (webView != null) {
            webView.loadUrl(buildUrl());
        }
    }

    @JavascriptInterface
    public String getPdfFile() {
        // Called by the page to learn which file to render.
        return pdfPath;
    }

    @JavascriptInterface
    public String getBaseUrl() {
        return RequestExecutor.getInstance().getBaseUrl();
    }
    @JavascriptInterface
    public String getToken() {
        // Assumes a logged-in user, because the user info is dereferenced without a check. A
        // constant is prefixed to the user token.
        return "zywx"+UserManager.getInstance().getUserInfo().getUserToken();
    }
    @JavascriptInterface
    public void closeLoading() {
        // Bridge calls arrive off the UI thread, so the view change is posted to loadingBar and
        // runs on the main thread after 100 ms.
        progress = 100;
        loadingBar.postDelayed(new HideLoadingTask(PdfViewFragment.this), 100);
    }
    @JavascriptInterface
    public void showLoading() {
        Logger.d("showLoading");
        // Also posted through loadingBar so that it runs on the main thread, here after 60 ms.
        progress =0;
        loadingBar.postDelayed(new ShowLoadingTask(PdfViewFragment.this), 60);
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    public void jumpToLogin() {

    }

    @Override
    public void showLoadDiaLog(String msg) {

    }

    @Override
    public void hidLoadDiaLog() {

    }
}
