/*
 * Shows a content string in an AppWebView inside a NestedScrollView. JavaScript is off,
 * NoRedirectWebClient blocks in-page navigation, and DetailScrollListener lets the host tab layout
 * scroll only while the content is at its top. The string travels through the arguments from
 * newInstance and is passed to loadUrl unchanged, so it must be a loadable URL. onDestroy detaches
 * and destroys the WebView.
 */
package www.baijiayun.module_common.webview;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import com.baijiayun.basic.R;
import com.nj.baijiayun.logger.log.Logger;

import www.baijiayun.module_common.widget.AppWebView;

public class RichTextFragment extends PlainLazyFragment {
    private NestedScrollView scrollView;

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    /**
     * Keeping content in the arguments restores it with the fragment; onCreateViewLazy reads it
     * back.
     */
    public static RichTextFragment newInstance(String content) {
        RichTextFragment fragment = new RichTextFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    private FrameLayout container;
    private AppWebView webView;
    private String content;

    /**
     * Wraps an HTML fragment in a full page with a device-width viewport and images capped at 100%
     * width; for example, "<p>x</p>" becomes the body of that page.
     */
    private String wrapHtml(String content) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width:100% !important; width:auto; height:auto;}</style></head>" +
                "<body style:'height:auto;max-width: 100%; width:auto;'>" + content + "</body></html>";
    }

    /**
     * 修复图片展示问题（图片超出宽度的问题)
     */
    private void fitImages() {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{var img = objs[i]; " +
                "      img.style.max-width = '100%'; " +
                "      img.style.height = 'auto'; " +
                "      img.style.height = 'auto'; " +
                "  }" +
                "})()");
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.common_fragment_rich_text);
        // Relies on arguments set by newInstance.
        content = getArguments().getString("content");
        container = getViewById(R.id.fl_container);
        scrollView =getViewById(R.id.scroll);
        // Requires a DetailActivity host, because the listener casts mActivity to it.
        scrollView.setOnScrollChangeListener(new DetailScrollListener(this));
        webView = new AppWebView(mActivity);
        webView.setWebViewClient(new NoRedirectWebClient(this));
        container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存,只从网络获取数据
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);//允许加载网络图片
        webSettings.setDatabaseEnabled(true);
        webSettings.setSavePassword(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 this lets an https page load http images and resources; earlier versions
            // allow mixed content by default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.loadUrl(content);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Detaches before destroying. A failure, such as container never having been set, is
            // logged so that destroyWebView still runs.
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
