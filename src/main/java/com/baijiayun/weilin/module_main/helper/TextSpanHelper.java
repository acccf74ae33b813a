package com.baijiayun.weilin.module_main.helper;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * Colours the search keyword where it occurs in a text.
 */
public class TextSpanHelper {

    /** Every occurrence of keyWord in text (ignoring case) gets the colour. */
    public static CharSequence matcherSearchKeyWord(int color, String text, String keyWord) {
        // Null text gives an empty string, not a span.
        if (text == null) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        // With no keyword the text comes back uncoloured.
        if (TextUtils.isEmpty(keyWord)) {
            return span;
        }
        // Locale.ROOT keeps the case folding independent of the device language.
        String lowerText = text.toLowerCase(Locale.ROOT);
        String lowerKey = keyWord.toLowerCase(Locale.ROOT);
        // The search resumes after each match, so matches never overlap: "aa" in "aaa" is coloured
        // once, at 0.
        for (int start = lowerText.indexOf(lowerKey); start >= 0; start = lowerText.indexOf(lowerKey, start + lowerKey.length())) {
            span.setSpan(new ForegroundColorSpan(color), start, start + lowerKey.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
