/*
 * Shows the "content" argument in a WebView that is created in code, not inflated, and added to
 * fl_container. The argument is loaded as a URL with JavaScript off, caching off and, on API 21
 * and up, mixed content allowed. The WebView is detached and destroyed in onDestroy.
 */
package www.baijiayun.module_common.fragment;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.baijiayun.basic.R;
import com.nj.baijiayun.logger.log.Logger;

public class CommonRichTextFragment extends BjyBaseFragment {

    private WebView webView;
    private String content;
    private FrameLayout container;

    /**
     * Content is passed through the arguments Bundle, so it is restored when the fragment is
     * recreated.
     */
    public static CommonRichTextFragment newInstance(String content) {
        CommonRichTextFragment webViewFragment = new CommonRichTextFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    /**
     * Wraps an HTML fragment in a page with a device-width viewport and an img style that caps
     * images at the page width. The body is closed after the given text.
     */
    private String wrapHtml(String htmlText) {
        String htmlHead = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width:100% !important; width:auto; height:auto;}</style></head><body style:'height:auto;max-width: 100%; width:auto;'>";
        return htmlHead + htmlText + "</body></html>";
    }

    private void injectImageStyle() {
        // Runs a javascript: URL that loops over every img element and sets its width cap and
        // automatic height.
        webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];       img.style.max-width = '100%';       img.style.height = 'auto';       img.style.height = 'auto';   }})()");
    }
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // The super implementation calls initView, registerListener and processLogic before this
        // method sets its own layout below.
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.common_fragment_rich_text);
        content = getArguments().getString("content");
        container = getViewById(R.id.fl_container);
        // Built with the activity and added by hand so that onDestroy can detach it and destroy it
        // explicitly.
        webView = new WebView(mActivity);
        webView.setWebViewClient(new RichTextWebViewClient(this));
        container.addView(webView,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        final WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSavePassword(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // content is treated as a URL here. WebViewFragment instead loads the same argument as
        // HTML markup.
        webView.loadUrl(content);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If the view was never created, container is null, and the resulting exception is caught
        // and logged.
        try {
            container.removeView(webView);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        // Detaching happens first, then destroy. Nulling the field makes a second onDestroy skip
        // this block.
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
    public boolean isLazyFragment() {
        return false;
    }
}
