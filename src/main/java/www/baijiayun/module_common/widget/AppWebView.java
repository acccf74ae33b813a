/*
 * WebView subclass adding only a helper that builds a context from a new empty Configuration,
 * meant to be passed to the constructors.
 */
package www.baijiayun.module_common.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * create an instance of this class with {@code wrapWithConfiguration()}
 */
public class AppWebView extends WebView {


    public AppWebView(Context context) {
        super(context);
    }

    public AppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static Context wrapWithConfiguration(Context context) {
        // createConfigurationContext returns a new Context built with the given Configuration; the
        // caller's context is not changed.
        return context.createConfigurationContext(new Configuration());//使用默认的 Configuration
    }
}
