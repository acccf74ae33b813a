/*
 * Tests a picked file's path against lists of endings, without regard to letter case. The
 * PowerPoint endings are in both lists, so any path that passes the animated check also passes the
 * static one.
 */
package com.baijiayun.liveuibase.utils;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Which picked files may be uploaded as courseware: animated documents are PowerPoint files,
 * static ones are documents or pictures.
 */
public class FileOptUtil {
    private static final String[] ANIM_SUFFIXES = {".ppt", ".pptx"};
    private static final String[] STATIC_SUFFIXES = {".ppt", ".pptx", ".pdf", ".doc", ".docx", ".xls", ".xlsx", ".txt",
            ".jpg", ".jpeg", ".png", ".bmp", ".gif", ".webp"};

    public static boolean checkAnimFilePathValid(String path) {
        return hasSuffix(path, ANIM_SUFFIXES);
    }

    public static boolean checkStaticFilePathValid(String path) {
        return hasSuffix(path, STATIC_SUFFIXES);
    }

    private static boolean hasSuffix(String path, String[] suffixes) {
        // A null or empty path is never valid.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        // Locale.ROOT lower-cases the same way on every device language, so "A.PPTX" always
        // becomes "a.pptx".
        String lower = path.toLowerCase(Locale.ROOT);
        for (String suffix : suffixes) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
