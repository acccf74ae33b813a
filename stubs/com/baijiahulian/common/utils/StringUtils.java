/*
 * Stand-in for the maker's utility library (com.baijiahulian.common.utils, not served): text of
 * numbers.
 */
package com.baijiahulian.common.utils;

public class StringUtils {
    public static String toString(int value) {
        return String.valueOf(value);
    }
}
