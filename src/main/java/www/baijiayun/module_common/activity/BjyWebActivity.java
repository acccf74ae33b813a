/*
 * Opens a URL in an in-app WebView under a top bar, launched through startWebActivity with the
 * URL, an optional title and a fixed-title flag as intent extras. initView builds the bar and adds
 * a WebView made in code to the container. registerListener wires the back button and, unless the
 * title is fixed, a WebChromeClient that copies each page title into the bar, and processLogic
 * loads the URL. Back steps through the page history before leaving, and onDestroy takes the
 * WebView down.
 */
package www.baijiayun.module_common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.widget.TopBarView;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import www.baijiayun.module_common.R;
import www.baijiayun.module_common.widget.AppWebView;

/**
 * A web page in the app (route /common/web): the URL from URL_KEY under a title bar. A given title
 * stays when TITLE_FIXED_KEY is set; otherwise the page's own title replaces it.
 */
@Route(path = "/common/web")
public class BjyWebActivity extends BjyBaseActivity {

    public static final String URL_KEY = "url";
    public static final String TITLE_KEY = "title";
    public static final String TITLE_FIXED_KEY = "title_fixed";

    private TopBarView topBarView;
    private FrameLayout container;
    private AppWebView webView;

    /**
     * Passes no title and a non-fixed flag, so the bar shows whatever title the page reports.
     */
    public static void startWebActivity(Context context, String url) {
        startWebActivity(context, url, null, false);
    }

    public static void startWebActivity(Context context, String url, String title, boolean titleFixed) {
        Intent intent = new Intent(context, BjyWebActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(TITLE_FIXED_KEY, titleFixed);
        // Starting an activity from a context that is not an activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity_web);
        topBarView = getViewById(R.id.top_bar_view);
        container = getViewById(R.id.fl_container);
        String title = getIntent().getStringExtra(TITLE_KEY);
        if (title != null) {
            topBarView.getCenterTextView().setText(title);
        }
        webView = new AppWebView(this);
        container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient makes links load inside this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void registerListener() {
        topBarView.setListener((v, action, extra) -> {
            if (action == TopBarView.ACTION_LEFT_BUTTON) {
                onBackPressed();
            }
        });
        // Uses webView and topBarView from initView. When the flag is set no chrome client is
        // added, so the title given at launch stays.
        if (!getIntent().getBooleanExtra(TITLE_FIXED_KEY, false)) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    topBarView.getCenterTextView().setText(title);
                }
            });
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        webView.loadUrl(getIntent().getStringExtra(URL_KEY));
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press after onDestroy has cleared the field.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The view is detached from the container before it is destroyed. Nulling the field
            // afterwards sends later back presses straight to the default behavior.
            container.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
