package com.baijiayun.weilin.module_main.utils;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Splits a scanned text into its base url and its query parameters. The base url is host and path
 * without the scheme ("admin.example/code" for "https://admin.example/code?type=1"); a text that is
 * only a query ("type=2&code=x" or "?type=2&code=x") has an empty base url.
 */
public class UrlUtils {

    public static class UrlEntity {
        /**
         * Neither field is ever null. An empty or blank text gives an empty base url and no
         * parameters.
         */
        public String baseUrl = "";
        /**
         * Keeps parameters in their order. A repeated key keeps its last value.
         */
        public Map<String, String> params = new LinkedHashMap<>();
    }

    public static UrlEntity parse(String url) {
        UrlEntity entity = new UrlEntity();
        if (url == null || url.trim().isEmpty()) {
            return entity;
        }
        String text = url.trim();
        int scheme = text.indexOf("://");
        if (scheme >= 0) {
            text = text.substring(scheme + 3);
        }
        String query;
        int mark = text.indexOf('?');
        if (mark >= 0) {
            entity.baseUrl = text.substring(0, mark);
            query = text.substring(mark + 1);
        } else if (text.contains("=") && !text.contains("/")) {
            query = text;
        } else {
            // Anything else is all base url with no parameters, so "a/b" gives the base url "a/b".
            entity.baseUrl = text;
            query = "";
        }
        for (String pair : query.split("&")) {
            // Empty pairs from "&&" or a trailing "&" are skipped.
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            // The text is split at the first '=', so "a=b=c" gives the value "b=c", and "flag"
            // gives the key "flag" with an empty value.
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            // Both key and value are percent-decoded.
            entity.params.put(Uri.decode(key), Uri.decode(value));
        }
        return entity;
    }
}
