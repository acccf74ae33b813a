/*
 * Hosts the animated PPT page in a WebView and bridges it to native code in both directions. The
 * page calls send on the object registered as bridge, which hands the JSON to the presenter, while
 * callJS runs bridge.receive in the page with JSON from the presenter, gotoPage or sizeChange.
 * Presenter events are relayed to the router listener, some of them posted to the view's thread. A
 * 15-second watchdog started when a page load begins reports a load error unless a page change
 * finishes or a request-based WebView error arrives first. setPBRoom must be called before the
 * page starts loading, because onPageStarted reads the room's document list.
 */
package com.baijiayun.playback.ppt.animppt;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.baijiayun.log.BJFileLog;
import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.videoplayer.ErrorReporter;
import com.baijiayun.videoplayer.log.BJLog;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动画PPT的页面实现
 */
public class LPAnimPPTView extends LollipopFixedWebView implements LPAnimPPTContract.View, LPAnimPPTRouterListener {

    private static final String TAG = "LPAnimPPTView";

    /**
     * Receives all page events; while null, events are dropped and page sizes are not recorded.
     */
    private LPAnimPPTRouterCallbackListener listener;

    /**
     * Last size forwarded to the listener; both start at 0.
     */
    private int webViewWidth;
    private int webViewHeight;
    private LPAnimPPTContract.Presenter presenter;
    /**
     * Watchdog subscription; disposed by a finished page change, a request-based load error,
     * destroy, or its own timeout.
     */
    private Disposable disposableOfAnimPPTWaitTimer;
    /**
     * Seconds the watchdog waits, counted in one-second ticks.
     */
    public static final int ANIM_PPT_MAX_WAIT_TIME = 15;
    /**
     * Error code for which the request-based error callback reports nothing.
     */
    public static final int ERROR_UNSUPPORTED_SCHEME = -10;
    private PBRoom pbRoom;

    public LPAnimPPTView(Context context) {
        this(context, null);
    }

    public LPAnimPPTView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LPAnimPPTView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The presenter exists before init registers this view as the page's bridge, so send has a
        // presenter from the first message until destroy.
        presenter = new LPAnimPPTPresenter(this);
        init();
    }

    private String generateErrorHTML(int errorCode, String description) {
        return "<html><body>" +
                "<h1>ERROR CODE : " + errorCode + ",   " + description +
                "\n please try again or switch to static PPT.</h1>" +
                "</body></html>";
    }

    private void startAnimPPTWaitTimer() {
        // Disposing any earlier subscription first keeps a reload from running two watchdogs.
        LPRxUtils.dispose(disposableOfAnimPPTWaitTimer);
        // Ticks 0, 1, 2, ... arrive one second apart starting immediately, so tick 15 fires 15
        // seconds after start.
        disposableOfAnimPPTWaitTimer = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    BJLog.d("h5", "aLong= " + aLong);
                    // At tick 15 the load is reported failed with code -10086 and the timer stops
                    // itself; the error is reported and logged only when a listener exists.
                    if (aLong >= ANIM_PPT_MAX_WAIT_TIME) {
                        if (listener != null) {
                            listener.onAnimPageLoadError(-10086, "PPT动画加载失败！");
                            ErrorReporter.getInstance().logError("PPT动画加载失败！");
                        }
                        LPRxUtils.dispose(disposableOfAnimPPTWaitTimer);
                    }
                });
    }

    @Override
    public void callJS(String jsonString) {
        BJLog.d(TAG, "callJS h5 <-" + jsonString);
        BJFileLog.d(LPAnimPPTView.class, "callJS h5 <-" + jsonString);
        // Posted so loadUrl runs on the view's thread; presenter replies usually originate in
        // send, which the page calls through the bridge.
        post(() -> {
            try {
                // Re-parsing confirms the string is JSON, and the object is inlined as a
                // JavaScript literal argument; invalid input throws and the message is dropped.
                loadUrl("javascript:bridge.receive(" + new JSONObject(jsonString) + ")");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void destroy() {
        // Tears down the WebView first, then releases the presenter and listener; presenter is
        // null from here on.
        super.destroy();
        presenter.destroy();
        presenter = null;
        listener = null;
        LPRxUtils.dispose(disposableOfAnimPPTWaitTimer);
    }

    @Override
    public void gotoPage(LPAnimChangeModel changeModel) {
        // Builds {name: goto_page, doc_id, page, step}, which the page receives through callJS.
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("name", "goto_page");
            jsonObject.put("doc_id", changeModel.docId);
            jsonObject.put("page", changeModel.page);
            jsonObject.put("step", changeModel.step);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callJS(jsonObject.toString());
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void init() {
        getSettings().setJavaScriptEnabled(true);
        // Exposes send to the page as bridge.send; callJS calls bridge.receive on the page side
        // under the same name.
        addJavascriptInterface(this, "bridge");
        setVerticalScrollBarEnabled(false);
        getSettings().setDomStorageEnabled(true);
        // Application cache limit of 8 * 1024 * 1024 = 8388608 bytes, stored in the app's cache
        // directory.
        getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        // Fixed at 100 percent so the system font scale does not resize the page's text.
        getSettings().setTextZoom(100);
        String appCacheDir = getContext().getApplicationContext().getCacheDir().getAbsolutePath();
        getSettings().setAppCachePath(appCacheDir);
        getSettings().setAllowFileAccess(true);
        getSettings().setAppCacheEnabled(true);
        // 2: 不使用缓存
        getSettings().setCacheMode(2);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0: 允许混合内容
            getSettings().setMixedContentMode(0);
        }

        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        // Remote debugging of the page is turned on only for debuggable builds on KitKat or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                BJLog.d(TAG, "onPageFinished " + url);
                ErrorReporter.getInstance().logInfo("animPPT load success " + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The watchdog runs only when the document list has no H5 PPT doc; pbRoom must
                // already be set at this point.
                if (!pbRoom.getDocListVM().isContainH5PPTDoc()) {
                    startAnimPPTWaitTimer();
                }
                if (listener != null) {
                    listener.onAnimPageLoadStart();
                }
                BJLog.d(TAG, "onPageStart " + url);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Any error stops the watchdog, including the unsupported-scheme one that is
                // otherwise not reported.
                LPRxUtils.dispose(disposableOfAnimPPTWaitTimer);
                if (error.getErrorCode() != ERROR_UNSUPPORTED_SCHEME) {
                    if (listener != null) {
                        listener.onAnimPageLoadError(error.getErrorCode(), String.valueOf(error.getDescription()));
                    }
                    ErrorReporter.getInstance().logError("anim webview error,code:" + error.getErrorCode() + "  msg:" + error.getDescription());
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancels the load on any certificate error instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links that are not HTTP or HTTPS are handed to another app through a browsable
                // VIEW intent and never loaded here; if no app can open them, the exception is
                // printed and the link is still consumed.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    try {
                        getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Returning false lets the WebView load http and https URLs itself.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From M onward, errors are reported by the request-based overload, so this
                // overload reports only below M.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    return;
                }
                if (listener != null) {
                    listener.onAnimPageLoadError(errorCode, description);
                }
                ErrorReporter.getInstance().logError("anim webview error,code:" + errorCode + "  msg:" + description);
            }
        });
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        // javascript: URLs come from callJS, which already logs the payload, so only page URLs are
        // logged here.
        if (!url.startsWith("javascript")) {
            BJFileLog.d(LPAnimPPTView.class, "anim ppt loadUrl=" + url);
        }
    }

    @Override
    public void onLoadFinish() {
        // Unlike the page-change events, this is not posted, so the listener runs on whichever
        // thread the presenter called from.
        if (listener != null) {
            listener.onLoadFinish();
            ErrorReporter.getInstance().logInfo("animPPT rs send success");
        }
    }

    @Override
    public void onMaxPageChanged(int maxPage, boolean isUserAction, boolean isStepChange) {
        if (listener != null) {
            listener.onAnimMaxPageChanged(maxPage, isUserAction, isStepChange);
        }
    }

    @Override
    public void onPageChangeFinish(LPAnimChangeModel changeModel) {
        // Posted to the view's thread; the first finished page change also ends the load watchdog.
        post(() -> {
            LPRxUtils.dispose(disposableOfAnimPPTWaitTimer);
            ErrorReporter.getInstance().logInfo("onPageChangeFinish page=" + changeModel.page + ", step=" + changeModel.step);
            if (listener != null) {
                listener.onAnimPageChangeFinish(changeModel);
            }
        });
    }

    @Override
    public void onPageChangeStart(boolean isStepChange) {
        post(() -> {
            if (listener != null) {
                listener.onAnimPageChangeStart(isStepChange);
            }
            ErrorReporter.getInstance().logInfo("onPageChangeStart isStepChange=" + isStepChange);
        });

    }

    @Override
    public void onPageSize(int width, int height, boolean useRelativePage) {
        // Forwards only when both width and height differ from the last forwarded size: after
        // 800x600, a report of 800x450 is ignored, while 1024x768 is stored and forwarded.
        if (listener != null && width != this.webViewWidth && height != this.webViewHeight) {
            this.webViewWidth = width;
            this.webViewHeight = height;
            listener.onAnimPageSize(width, height);
        }
    }

    /**
     * 供H5调用的JS接口，消息交给presenter处理
     *
     * @param jsonString
     */
    @JavascriptInterface
    public void send(String jsonString) {
        BJLog.d(TAG, "h5 ->" + jsonString);
        BJFileLog.d(LPAnimPPTView.class, "sendJS h5 ->" + jsonString);
        // Null or empty messages are dropped before reaching the presenter.
        if (!TextUtils.isEmpty(jsonString)) {
            presenter.onJSCallBack(jsonString);
        }
    }

    /**
     * The view keeps the room for onPageStarted, and the presenter needs it to answer doc and
     * login requests.
     */
    public void setPBRoom(PBRoom pbRoom) {
        this.pbRoom = pbRoom;
        presenter.setPBRoom(pbRoom);
    }

    public void setRouterListener(LPAnimPPTRouterCallbackListener listener) {
        this.listener = listener;
    }

    @Override
    public void sizeChange() {
        // Sends only {name: size_change}, the same name the presenter dispatches when the page
        // reports its size.
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("name", "size_change");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callJS(jsonObject.toString());
    }

    @Override
    public void onPageCountChange(String docId, int pageSize) {
        // Relayed directly on the calling thread, without posting.
        if (listener != null) {
            listener.onPageCountChange(docId, pageSize);
        }
    }
}
