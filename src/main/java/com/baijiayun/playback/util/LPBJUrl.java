/*
 * Wraps an Android Uri parsed from a string so callers can read its host, which is null when the
 * string has none.
 */
package com.baijiayun.playback.util;

import android.net.Uri;

/**
 * A parsed URL, for its parts.
 */
public class LPBJUrl {
    private final Uri uri;

    private LPBJUrl(Uri uri) {
        this.uri = uri;
    }

    public static LPBJUrl parse(String url) {
        return new LPBJUrl(Uri.parse(url));
    }

    public String getHost() {
        return uri.getHost();
    }
}
