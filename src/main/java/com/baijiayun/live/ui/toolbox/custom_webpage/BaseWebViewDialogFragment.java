/*
 * Shows a web page inside a dialog using the com.tencent.smtt WebView. The page is loaded from the
 * "url" argument only when arguments exist. While a page loads, a progress bar tracks it and is
 * hidden again when the load finishes or fails, and the page title is copied into the dialog
 * title. Each page start turns on a close button, which asks for confirmation and then calls the
 * closeDialogFragment hook; that hook does nothing here.
 */
package com.baijiayun.live.ui.toolbox.custom_webpage;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.baijiayun.live.ui.R;
import com.baijiayun.live.ui.base.BaseDialogFragment;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class BaseWebViewDialogFragment extends BaseDialogFragment {


    private static final String windowName = "bjlapp";// js 注册的 js interface 名称
    /**
     * Assigned only in initWebClient, so it stays null when the fragment has no arguments.
     * onDestroy checks for that case.
     */
    protected WebView mWebView;
    private boolean isDestroyed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.bjy_fragment_quiz;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebClient() {
        mWebView = $.id(R.id.wv_quiz_main).view();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(this, windowName);
        mWebView.setVerticalScrollBarEnabled(false);

        //support Dom Storage for H5 page
        mWebView.getSettings().setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes of app cache, stored in the application's cache
        // directory.
        mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getActivity().getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                ProgressBar progressBar = $.id(R.id.pb_web_view_quiz).view();
                progressBar.setProgress(newProgress);
                super.onProgressChanged(webView, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // Each page title the WebView reports replaces the dialog's title text.
                title(s);
            }
        });

        // Remote debugging of web contents is turned on only on KitKat or later and only when the
        // app carries the debuggable flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // isDestroyed is set after the fragment is torn down, so a finish callback that
                // arrives late leaves the views alone.
                if (isDestroyed)
                    return;
                $.id(R.id.pb_web_view_quiz).gone();
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                $.id(R.id.pb_web_view_quiz).visible();
                // Every page start, including later navigations, makes the close button available
                // again.
                setCloseBtnStatus(true);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Any error code except -11 hides the progress bar. With -11 the bar stays as it
                // is.
                if (webResourceError.getErrorCode() != -11) {
                    $.id(R.id.pb_web_view_quiz).gone();
                }

            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // The request is cancelled instead of proceeding, so pages with certificate errors
                // do not load.
                sslErrorHandler.cancel();
            }

            // This older error callback applies the same -11 rule as the one above.
            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                if (i != -11) {
                    $.id(R.id.pb_web_view_quiz).gone();
                }
            }
        });
    }

    private void showCloseDlg() {
        // The positive button dismisses the prompt and then runs closeDialogFragment. The negative
        // button only dismisses the prompt.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.live_quiz_dialog_tip)
                .setPositiveButton(R.string.live_quiz_dialog_confirm, new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        closeDialogFragment();
                    }
                })
                .setNegativeButton(R.string.live_quiz_dialog_cancel, new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create();
        dialog.show();
        // The colours are set after show(), because the AlertDialog buttons exist only once the
        // dialog is shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(), R.attr.base_theme_live_product_color));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(getContext(), R.attr.base_theme_live_product_color));
    }

    /**
     * Called when the user confirms closing. The base version does nothing.
     */
    protected void closeDialogFragment() {

    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle restore) {
        // Without arguments, no web client is set up and no page loads.
        if (getArguments() != null) {
            initWebClient();
            String url = getArguments().getString("url");
            loadUrl(url);
        }
    }

    public void loadUrl(String url) {
        // A null or empty url is ignored and nothing is loaded.
        if (!TextUtils.isEmpty(url)) {
            WebView mWebView = $.id(R.id.wv_quiz_main).view();
            mWebView.loadUrl(url);
        }
    }


    @Override
    public void onDestroy() {
        //销毁Webview
        if (mWebView != null) {
            // The WebView is destroyed before the base teardown runs.
            mWebView.destroy();
        }
        super.onDestroy();
        isDestroyed = true;
    }

    /**
     * With true, the title bar's edit button is enabled, labelled "close", and opens the
     * confirmation prompt; if the view helper is not ready yet, it returns early. With false, the
     * button is disabled.
     */
    public void setCloseBtnStatus(boolean isNeedClose) {
        if (isNeedClose) {
            if (isQueryPlusNull()) return;
            editable(true);
            editText(getString(R.string.live_quiz_close));
            editClick(v -> showCloseDlg());
        } else {
            editable(false);
        }
    }

}
