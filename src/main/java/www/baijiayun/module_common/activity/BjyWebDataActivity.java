/*
 * Shows HTML handed over as an intent extra in an in-app WebView, with a title in the top bar.
 * launch picks a context to start from, and initView builds the bar and a WebView made in code.
 * registerListener makes the bar's left button close the screen, processLogic loads the HTML, and
 * onDestroy detaches and destroys the WebView.
 */
package www.baijiayun.module_common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baijiayun.basic.BaseApplication;
import com.baijiayun.basic.widget.TopBarView;

import www.baijiayun.module_common.R;
import www.baijiayun.module_common.widget.AppWebView;

/**
 * Shows a piece of HTML the app already holds (an agreement text) under a title (route
 * /common/webdata).
 */
@Route(path = "/common/webdata")
public class BjyWebDataActivity extends BjyBaseActivity {

    public static final String TITLE_KEY = "title";
    public static final String DATA_KEY = "data";

    private TopBarView topBarView;
    private FrameLayout container;
    private AppWebView webView;

    /** Opens the page from the activity in front, or from the application. */
    public static void launch(String title, String html) {
        Activity current = BaseApplication.getIns().getCurrentActivity();
        // When no activity is in front, the application context is used, and starting an activity
        // from it needs FLAG_ACTIVITY_NEW_TASK.
        Context context = current != null ? current : BaseApplication.getIns();
        Intent intent = new Intent(context, BjyWebDataActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(DATA_KEY, html);
        if (current == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.common_activity_web);
        topBarView = getViewById(R.id.top_bar_view);
        container = getViewById(R.id.fl_container);
        topBarView.getCenterTextView().setText(getIntent().getStringExtra(TITLE_KEY));
        webView = new AppWebView(this);
        container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void registerListener() {
        topBarView.setListener((v, action, extra) -> {
            if (action == TopBarView.ACTION_LEFT_BUTTON) {
                // Closes the screen at once, without first stepping back through the WebView's
                // history.
                finish();
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        String html = getIntent().getStringExtra(DATA_KEY);
        // A missing extra loads an empty page, and UTF-8 is the encoding the HTML string is read
        // in.
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "UTF-8", null);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The field is nulled after destroy so that a later pass cannot destroy the view
            // again.
            container.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
