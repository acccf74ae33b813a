package com.baijiayun.livecore.ppt.util;

import android.text.TextUtils;

/**
 * Asks an image store that scales on request (Aliyun OSS's "x-oss-process") for a smaller copy
 * of a picture.
 */
public class AliCloudImageUtil {

    private AliCloudImageUtil() {
    }

    /**
     * The URL for the picture resized by mode ("m_lfit", "m_mfit", ...) to width and height. A
     * URL that already asks for processing, or is not http(s), is returned as it is.
     */
    public static String getScaledUrl(String url, String mode, int width, int height) {
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))
                || url.contains("x-oss-process=")) {
            return url;
        }
        String process = "x-oss-process=image/resize," + mode + ",w_" + width + ",h_" + height;
        // The query has to sit before any '#' fragment, which is kept at the end. For example,
        // "a.jpg?x=1#f" becomes "a.jpg?x=1&x-oss-process=...#f".
        int hash = url.indexOf('#');
        String fragment = hash >= 0 ? url.substring(hash) : "";
        String base = hash >= 0 ? url.substring(0, hash) : url;
        return base + (base.contains("?") ? "&" : "?") + process + fragment;
    }
}
