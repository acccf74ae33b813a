package com.baijiayun.basic.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringUtils {

    private static final String SEPARATOR = ",";

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * Hides the middle four digits of an 11-digit phone number: 138****5678. Other text is
     * returned as given.
     */
    public static String getEncryptPhoneNum(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        // 13812345678 gives "138" + "****" + "5678".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Joins the items with commas.
     */
    public static String ListToStr(List<String> list) {
        return TextUtils.join(SEPARATOR, list);
    }

    /**
     * Splits comma-joined text; empty text gives no items.
     */
    public static String[] convertStrToArray2(String str) {
        if (isEmpty(str)) {
            return new String[0];
        }
        // split drops trailing empty items: "a,b," gives two items, while "a,,b" keeps the empty
        // middle one.
        return str.split(SEPARATOR);
    }

    /**
     * Splits comma-joined text into a list that may be changed; empty text gives an empty list.
     */
    public static List<String> convertStrToList(String str) {
        // Copied into an ArrayList because the Arrays.asList view is fixed-size.
        return new ArrayList<>(Arrays.asList(convertStrToArray2(str)));
    }
}
