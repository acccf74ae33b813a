package com.nj.baijiayun.lib_bjywebview.bridge;

/**
 * An object whose @JavascriptInterface methods a page may call; BJYWebView.addNativeInterface
 * puts it into the page under a name.
 */
public interface NativeInterface {
}
