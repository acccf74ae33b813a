/*
 * Lets a teacher type a web address, preview it in an embedded WebView, and publish or withdraw it
 * through the live room's toolbox view model, while other users only see the page. The constructor
 * wires views, then listeners, then the web-page-info subscription, since the listeners and the
 * subscription use the views. Publishing sends a status 1 model and withdrawing sends status 0.
 * The room's echoed web-page info then drives isPublished, the button text and which panels show
 * for the teacher. Non-teachers load the page recorded in the room at creation time.
 */
package com.baijiayun.groupclassui.window.toolbox.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.global.EventKey;
import com.baijiayun.groupclassui.window.BaseTitledWindow;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPWebPageInfoModel;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.liveuibase.utils.Utils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 发起网页的window
 */

public class BrowserWindow extends BaseTitledWindow {
    private final String TAG = BrowserWindow.class.getCanonicalName();
    private EditText etUrl;
    private WebView webView;
    private LinearLayout flSearch;
    private Button btnPublish;
    private ImageView ivRefresh;
    private TextView tvTips;

    /**
     * Tracks whether this teacher's page is live. Publish taps set it locally and every
     * web-page-info update overwrites it, and it decides what the close and publish buttons do.
     */
    private boolean isPublished;
    private CompositeDisposable disposables;

    public BrowserWindow(Context context) {
        super(context);
        setAllowTouch(true);
        initUi(context);
        initListener(context);
        subscribe(context);
    }

    private void initListener(Context context) {
        // Only teachers act on close. When a page is live it posts true to CloseBrowserDialog;
        // otherwise it posts false to OpenBrowserWindow and still sends a status 0 model.
        ivClose.setOnClickListener(view -> {
            if (iRouter.getLiveRoom().getCurrentUser().getType() != LPConstants.LPUserType.Teacher) {
                return;
            }

            if (isPublished) {
                iRouter.getSubjectByKey(EventKey.CloseBrowserDialog).onNext(true);
            } else {
                iRouter.getSubjectByKey(EventKey.OpenBrowserWindow).onNext(false);
                LPWebPageInfoModel info = new LPWebPageInfoModel();
                info.status = 0;
                iRouter.getLiveRoom().getToolBoxVM().requestOpenWebPage(info);
            }
        });

        // Reloads whatever is currently typed, so the teacher can preview an edited address
        // without pressing Go.
        ivRefresh.setOnClickListener(v -> {
            String text = etUrl.getText().toString().trim();
            openUrl(text);
        });

        // 文本改变事件
        etUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // 键盘点击事件
        etUrl.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Only the Go key is handled: it loads the text, hides the keyboard, and enables
            // refresh and publish; returning false for other actions leaves them to default
            // handling.
            if (i == EditorInfo.IME_ACTION_GO) {
                String text = textView.getText().toString().trim();
                openUrl(text);
                Utils.hideSoftInput(etUrl, context);
                ivRefresh.setEnabled(true);
                btnPublish.setEnabled(true);
                return true;
            }
            return false;
        });

        btnPublish.setOnClickListener(v -> {
            // Reuses the room's current model when one exists, so fields not set here are kept;
            // stopping keeps the previous url and only changes the status.
            LPWebPageInfoModel info = iRouter.getLiveRoom().getToolBoxVM().getWebPageInfo();
            if (info == null) info = new LPWebPageInfoModel();
            if (isPublished) {
                info.status = 0; // stop
                isPublished = false;
            } else {
                info.status = 1; // start
                // 补全https
                String url = etUrl.getText().toString().trim();
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "https://" + url;
                }
                info.url = url;
                isPublished = true;
            }
            iRouter.getLiveRoom().getToolBoxVM().requestOpenWebPage(info);
            LPLogger.d(TAG, "requestOpen : " + info.url);
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initUi(Context context) {
        // These ids come from the layouts inflated in onCreateContentView and onCreateFooterView.
        ivRefresh = $.id(R.id.window_publish_browser_iv_refresh).view();
        flSearch = $.id(R.id.window_publish_browser_layout_search).view();
        webView = $.id(R.id.window_publish_browser_web_view).view();
        btnPublish = $.id(R.id.window_publish_browser_btn_publish).view();
        tvTips = $.id(R.id.window_publish_browser_tv_tips).view();
        etUrl = $.id(R.id.window_publish_browser_et_url).view();

        $.id(R.id.window_publish_browser_clear).clicked(view -> etUrl.setText(""));

        // Each window starts with an empty cache and history, and JavaScript plus DOM and database
        // storage are enabled.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // 支持http和https混合部分情况
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // 用户代理不含Mobile时改成移动端的ua
        String defaultUserAgent = webView.getSettings().getUserAgentString();
        // For example, a user agent ending in Safari/537.36 with no Mobile token becomes Mobile
        // Safari/537.36; a user agent without Safari is left as it is.
        if (!defaultUserAgent.contains("Mobile")) {
            String newUserAgent = defaultUserAgent.replace("Safari", "Mobile Safari");
            webView.getSettings().setUserAgentString(newUserAgent);
        }

        webView.setWebViewClient(new WebViewClient() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // Non-http schemes, such as a mailto: link, go to another app through a browsable
                // VIEW intent with component and selector cleared; http and https both pass the
                // startsWith check and load in this WebView. True is returned on every path,
                // including after a logged exception, so the WebView never handles the request by
                // itself.
                Log.d(TAG, "shouldOverrideUrlLoading: " + webResourceRequest.getUrl().toString());
                try {
                    // 非http链接交给其他app打开
                    if (!webResourceRequest.getUrl().toString().startsWith("http")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webResourceRequest.getUrl().toString()));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        context.startActivity(intent);
                        return true;
                    }
                    BrowserWindow.this.webView.loadUrl(webResourceRequest.getUrl().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "shouldOverrideUrlLoading: " + e.getLocalizedMessage());
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d(TAG, "onPageFinished: " + url);
                try {
                    // Writes the loaded URL back into the address bar, so a redirect shows the
                    // final address.
                    etUrl.setText(url);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "onPageFinished : " + e.getLocalizedMessage());
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();// 证书无效时不继续加载
            }
        });

        // Teachers get the close button and the search bar; others lose the footer and the close
        // button, so they cannot publish or close the page.
        showScaleIcon(false);
        if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
            showClose(true);
            flSearch.setVisibility(View.VISIBLE);
        } else {
            rlFooterContainer.setVisibility(View.GONE);
            showClose(false);
        }

        title(context.getString(R.string.bjysc_browser_title));

        // Non-teachers load the page already open in the room when the window is created, because
        // subscribe ignores later updates for them.
        if (iRouter.getLiveRoom().getCurrentUser().getType() != LPConstants.LPUserType.Teacher) {
            LPWebPageInfoModel info = iRouter.getLiveRoom().getToolBoxVM().getWebPageInfo();
            if (info != null) {
                openUrl(info.url);
            }
        }
    }

    /**
     * 渲染web页面
     */
    private void openUrl(String url) {
        if (TextUtils.isEmpty(url)) return;
        if (webView.getVisibility() == View.GONE) {
            webView.setVisibility(View.VISIBLE);
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url;
        }
        webView.loadUrl(url);
    }

    private void subscribe(Context context) {
        disposables = new CompositeDisposable();

        //监听网页状态
        Disposable d = iRouter.getLiveRoom().getToolBoxVM().getObservableOfWebPageInfo()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(info -> {
                    // Only teachers react. An open status loads the page and hides the search bar
                    // and tips; a closed status stops loading and shows them again, and the button
                    // text switches between take-back and publish.
                    if (iRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Teacher) {
                        // 老师
                        isPublished = info.isOpenStatus();
                        btnPublish.setText(context.getString(
                                info.isOpenStatus() ? R.string.bjysc_browser_take_back : R.string.bjysc_browser_publish));
                        if (info.isOpenStatus()) {
                            openUrl(info.url);
                            flSearch.setVisibility(View.GONE);
                            tvTips.setVisibility(View.GONE);
                        } else {
                            webView.stopLoading();
                            flSearch.setVisibility(View.VISIBLE);
                            tvTips.setVisibility(View.VISIBLE);
                        }
                    }
                });
        disposables.add(d);
    }

    @Override
    protected void onCreateContentView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.window_publish_browser, rlContentContainer);
    }

    @Override
    protected void onCreateFooterView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bjy_group_broswer_fotter, rlFooterContainer);
    }

    @Override
    public void onDestroy() {
        // Subscriptions are disposed first so no update touches the WebView during teardown; the
        // WebView is then detached from its parent before destroy, and the field is nulled.
        if (disposables != null)
            disposables.dispose();
        if (webView != null) {
            webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.setTag(null);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
