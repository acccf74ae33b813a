/*
 * Stand-in for RichText (HTML into a TextView, not served): from(html).into(textView) renders the
 * HTML with the platform's Html parser (text and its styles; images are not loaded).
 */
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import java.io.File;

public class RichText {
    /** Logs the rendering when true. */
    public static boolean debugMode;

    private static File cacheDir;

    /** The directory the library keeps its image cache in. */
    public static void initCacheDir(Context context) {
        cacheDir = new File(context.getCacheDir(), "richText");
        cacheDir.mkdirs();
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    private final String source;

    RichText(String source) {
        this.source = source;
    }

    void render(TextView textView) {
        textView.setText(Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_LEGACY));
        if (debugMode) {
            android.util.Log.d("RichText", "rendered " + (source == null ? 0 : source.length()) + " chars");
        }
    }
}
