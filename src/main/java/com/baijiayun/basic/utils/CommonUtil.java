/*
 * Static null-safe emptiness checks for lists and strings, plus a click debounce whose single
 * timestamp is shared by every caller.
 */
package com.baijiayun.basic.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonUtil {

    /**
     * Time in ms of the last click accepted by isFastDoubleClick; shared by all callers, so clicks
     * on different views debounce each other.
     */
    public static long mLastClickTime;

    /**
     * 判断List是否为空
     */
    public static boolean isEmpty(List o) {
        return o == null || o.isEmpty();
    }

    public static boolean notEmpty(List o) {
        return !isEmpty(o);
    }

    /**
     * 判断List是否全为空
     */
    public static boolean isAllEmpty(List... list) {
        List<Boolean> booleans = new ArrayList<>();
        for (List aList : list) {
            if (isEmpty(aList)) {
                booleans.add(true);
            }
        }
        // Counts the empty lists and compares that with the argument count; with no arguments the
        // count is empty, so the result is false.
        return notEmpty(booleans) && booleans.size() == list.length;
    }

    /**
     * 判断List中是否存在为空的
     */
    public static boolean isOneEmpty(List... list) {
        for (List aList : list) {
            if (isEmpty(aList)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 简单判断字符串是否为空
     *
     * @param str 传入的字符串
     * @return 如果为空或为null，返回为true；否则返回为false
     */
    public static boolean isEmpty(String str) {
        // Blank text is not trimmed here, so "  " is not empty, while notEmpty trims it and also
        // returns false for it.
        return str == null || TextUtils.isEmpty(str);
    }

    public static boolean notEmpty(String str) {
        return str != null && !TextUtils.isEmpty(str.trim());
    }

    public static boolean isOneEmpty(String... str) {
        for (String s : str) {
            if (isEmpty(s)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAllEmpty(String... str) {
        List<Boolean> booleans = new ArrayList<>();
        for (String s : str) {
            booleans.add(isEmpty(s));
        }
        // With no arguments the list stays empty and the result is false, not true.
        return notEmpty(booleans) && !booleans.contains(false);
    }

    /**
     * 防止快速点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        // Only gaps strictly between 0 and 500 ms count as a repeat; a zero or negative gap, such
        // as after the clock moves back, is accepted.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        // The timestamp moves only on accepted clicks: clicks at 1000, 1300 and 1600 ms give
        // false, true, false, since 1600 is 600 ms after 1000.
        mLastClickTime = time;
        return false;
    }

}
