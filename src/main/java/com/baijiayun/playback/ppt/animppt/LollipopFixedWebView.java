package com.baijiayun.playback.ppt.animppt;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * A web view that can be made on Android 5.0-5.1, whose system web view fails to inflate with an
 * activity's configuration: there it is given a context with a plain configuration.
 */
public class LollipopFixedWebView extends WebView {

    /**
     * Only this three-argument constructor passes through fixedContext.
     */
    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(fixedContext(context), attrs, defStyleAttr);
    }

    private static Context fixedContext(Context context) {
        // Only API 21 and 22 get the fixed context. Every other level gets the context unchanged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            // createConfigurationContext returns a new context, leaving the caller's context and
            // its configuration as they were.
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
