/*
 * Compound view that inflates a layout holding a WebView and a ProgressBar. It sets the WebView up
 * with JavaScript, DOM and database storage, zoom gestures without on-screen controls, and
 * wide-viewport fitting, and installs BJYWebViewClient and BJYWebChromeClient, which both receive
 * this view. Pages load through loadUrl, which records currentUrl and posts a delayed message to
 * progressHandler. Every progress bar registered through setProgressBar is shown or hidden
 * together.
 */
package com.nj.baijiayun.lib_bjywebview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public class BJYWebView extends LinearLayout {
    private WebView webView;
    com.nj.baijiayun.lib_bjywebview.listener.OnReceivedErrorListener receivedErrorListener;
    com.nj.baijiayun.lib_bjywebview.listener.OnReceivedHttpErrorListener receivedHttpErrorListener;
    private ProgressBar progressBar;
    public String currentUrl;

    @SuppressLint("HandlerLeak")
    Handler progressHandler = new ProgressHandler(this);
    int loadState = 4;
    public boolean pageLoaded;
    /**
     * Starts with the inflated bar added by initViews; callers may register more bars.
     */
    List<ProgressBar> progressBars = new ArrayList<>();

    public BJYWebView(Context context) {
        this(context, null);
    }

    public BJYWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must come first: initViews finds the web view and progress bar inside the inflated
     * layout and would get null otherwise.
     */
    public BJYWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.webview, this);
        initViews();
    }


    private void initViews() {
        progressBar = findViewById(R.id.progressbar);
        webView = findViewById(R.id.web_view);

        setProgressBar(progressBar);

        configureWebSettings(webView);
        loadUrl(currentUrl);
    }

    /**
     * As with any WebView, page scripts see the object under name only after the next page load.
     */
    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object obect, String name) {
        webView.addJavascriptInterface(obect, name);
    }


    public void onDetach() {
    }

    /**
     * The destroyed WebView stays in place and ignores later calls.
     */
    public void destroyWebView() {
        if (webView != null) {
            webView.destroy();
        }
    }

    private void configureWebSettings(WebView webView) {
        WebSettings mWebSettings = webView.getSettings();
        // Fixed at 100 so the system font-size setting does not rescale page text.
        mWebSettings.setTextZoom(100);
        mWebSettings.setJavaScriptEnabled(true);// 设置js可用,这个要注意
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true); // 显示放大缩小 controler
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAppCacheEnabled(true);
        // Together with the next line, this honours the page's viewport tag and fits wide pages to
        // the screen width.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        // Network images are held back while this flag is true.
        mWebSettings.setBlockNetworkImage(true);
        webView.setWebViewClient(new BJYWebViewClient(this, webView));
        webView.setWebChromeClient(new BJYWebChromeClient(this));
    }


    /**
     * Unlike loadUrl, this leaves currentUrl, loadState and progressHandler untouched.
     */
    public void loadHtmlData(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);

    }

    /**
     * A null url is ignored entirely; otherwise message 1 reaches progressHandler one second after
     * loading starts.
     */
    public void loadUrl(String url) {
        if (url != null) {
            currentUrl = url;
            webView.loadUrl(url);
            loadState = 3;
            progressHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    public void goBack() {
        webView.goBack();
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void setOnReceivedError(com.nj.baijiayun.lib_bjywebview.listener.OnReceivedErrorListener receivedError) {
        this.receivedErrorListener = receivedError;
    }

    public void setOnReceivedHttpError(com.nj.baijiayun.lib_bjywebview.listener.OnReceivedHttpErrorListener receivedHttpError) {
        this.receivedHttpErrorListener = receivedHttpError;
    }

    /**
     * A bar already in the list is not added twice, so repeated calls do not register it again.
     */
    public void setProgressBar(ProgressBar progressBar) {
        if (this.progressBars == null) {
            this.progressBars = new ArrayList<>();
        }
        if (!this.progressBars.contains(progressBar)) {
            this.progressBars.add(progressBar);
        }
    }


    private void setProgressDrawable(Drawable drawable) {
        if (progressBar != null) {
            progressBar.setProgressDrawable(drawable);
        }
    }

    void showProgressBars() {
        for (int i = 0; i < progressBars.size(); i++) {
            progressBars.get(i).setVisibility(VISIBLE);
        }
    }

    void hideProgressBars() {
        for (int i = 0; i < progressBars.size(); i++) {
            progressBars.get(i).setVisibility(GONE);
        }
    }

    /**
     * Hides every registered bar, not only the inflated one.
     */
    public void stopProgress() {
        hideProgressBars();
    }

    /**
     * Same as addJavascriptInterface, but typed to NativeInterface.
     */
    public void addNativeInterface(com.nj.baijiayun.lib_bjywebview.bridge.NativeInterface nativeInterface, String name) {
        webView.addJavascriptInterface(nativeInterface, name);
    }
}
