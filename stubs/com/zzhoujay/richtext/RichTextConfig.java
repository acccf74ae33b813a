/* Stand-in for RichText's configuration (see RichText): the builder from(html) returns. */
package com.zzhoujay.richtext;

import android.widget.TextView;

public class RichTextConfig {

    public static class RichTextConfigBuild {
        private final String source;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        /** Renders the HTML into the view. */
        public RichText into(TextView textView) {
            RichText richText = new RichText(source);
            richText.render(textView);
            return richText;
        }
    }
}
